package com.rentevex.girls.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rentevex.girls.livechat.helper.Constants;
import com.rentevex.girls.livechat.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the launcher waits 3 s, then opens the screen the stored login status names. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Intent launch(String expected) throws Exception {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        Thread.sleep(1500);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        long deadline = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(expected, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void nothingStoredOpensLogin() throws Exception {
        launch(LoginAct.class.getName());
    }

    @Test
    public void storedLoginOpensCallScreen() throws Exception {
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putString(Constants.LOGIN_STATUS_KEY, "login");
        launch(CallScreenAct.class.getName());
    }
}
