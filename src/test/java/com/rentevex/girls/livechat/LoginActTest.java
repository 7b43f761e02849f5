/*
 * Walks LoginAct's signup wizard. It has ten step containers in STEPS, each with a banner box in
 * ADS, and numbered markers whose background resource shows progress. The helpers tap buttons,
 * type into fields and check that only one step is visible; next combines a tap with that check
 * and a marker check. toBirthdate fills gender, name, email and password to reach the birthdate
 * step, where the rules and back-arrow tests begin. YEAR is the current calendar year, so birth
 * years are given relative to it.
 */
package com.rentevex.girls.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rentevex.girls.livechat.helper.Constants;
import com.rentevex.girls.livechat.helper.PreferenceHelper;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.AdFill;

/** Job 2: the signup wizard, step by step, as a new user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    /**
     * Wizard order: gender, name, email, password, birthdate, profile photo, last, two option
     * steps and body type.
     */
    private static final int[] STEPS = {R.id.gender_view, R.id.name_view, R.id.email_view, R.id.password_view,
            R.id.birthdate_view, R.id.profile_view, R.id.last_view, R.id.option1_view, R.id.option2_view,
            R.id.bodytype_view};
    /**
     * One ad box per step, aligned by index with STEPS.
     */
    private static final int[] ADS = {R.id.gender_ad, R.id.name_ad, R.id.email_ad, R.id.password_ad, R.id.birth_ad,
            R.id.photo_ad, R.id.last_ad, R.id.option1_ad, R.id.option2_ad, R.id.option3_ad};
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private LoginAct act;

    @Before
    public void open() {
        AdFill.reset();
        act = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    private void tap(int id) {
        act.findViewById(id).performClick();
    }

    private EditText field(int id) {
        return act.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).setText(text);
    }

    /** Only this step's container is visible. */
    private void shows(int step) {
        for (int s : STEPS) {
            // The entry name is the failure message, so a failure names the container with the
            // wrong visibility.
            assertEquals(act.getResources().getResourceEntryName(s), s == step,
                    act.findViewById(s).getVisibility() == View.VISIBLE);
        }
    }

    /** Whether the marker's background came from selected_linearback (else linearback). */
    private boolean marked(int id) {
        // getCreatedFromResId gives the drawable resource the background was built from, and any
        // resource other than the two expected ones fails outright.
        int res = shadowOf(act.findViewById(id).getBackground()).getCreatedFromResId();
        assertTrue(res == R.drawable.selected_linearback || res == R.drawable.linearback);
        return res == R.drawable.selected_linearback;
    }

    /** Taps the button; then only the step shows and its marker is selected. */
    private void next(int button, int step, int marker) {
        tap(button);
        shows(step);
        assertTrue(marked(marker));
    }

    private void toBirthdate() {
        // The gender step moves on here without a selection tap.
        tap(R.id.gender_continue);
        type(R.id.user_name, "Anna");
        tap(R.id.next_step);
        type(R.id.email_id, "anna@example.com");
        tap(R.id.email_next);
        type(R.id.et_password, "secret");
        next(R.id.password_next, R.id.birthdate_view, R.id.four_view);
    }

    private void birthdate(String day, String month, String year) {
        type(R.id.et_date, day);
        type(R.id.et_month, month);
        type(R.id.et_year, year);
        tap(R.id.birthdate_next);
    }

    @Test
    public void newUserSignsUpDespiteTwoSlips() {
        // Idling first lets every banner chain place its Banner.
        TestSupport.idle();
        for (int ad : ADS) {
            LinearLayout box = act.findViewById(ad);
            assertEquals(1, box.getChildCount());
            assertTrue(box.getChildAt(0) instanceof Banner);
        }
        shows(R.id.gender_view);
        assertFalse(marked(R.id.first_view));

        tap(R.id.male);
        next(R.id.gender_continue, R.id.name_view, R.id.first_view);
        // A one-letter name is refused: the step stays and the second marker stays unselected.
        type(R.id.user_name, "A");
        tap(R.id.next_step);
        shows(R.id.name_view);
        assertFalse(marked(R.id.second_view));
        type(R.id.user_name, "Anna");
        next(R.id.next_step, R.id.email_view, R.id.second_view);

        // An address without "@" is refused with a toast, while the next one, with capitals, dots
        // and a hyphen, is accepted.
        type(R.id.email_id, "anna.example.com");
        tap(R.id.email_next);
        shows(R.id.email_view);
        assertEquals("Please Enter Valid Email Address", ShadowToast.getTextOfLatestToast());
        type(R.id.email_id, "Anna@Mail.Example-2.com");
        next(R.id.email_next, R.id.password_view, R.id.third_view);
        type(R.id.et_password, "secret");
        next(R.id.password_next, R.id.birthdate_view, R.id.four_view);
        type(R.id.et_date, "15");
        type(R.id.et_month, "6");
        // A birth year 30 years back passes the age check.
        type(R.id.et_year, String.valueOf(YEAR - 30));
        next(R.id.birthdate_next, R.id.profile_view, R.id.five_view);

        ShadowActivity shadow = shadowOf(act);
        // The gallery button first asks for permission with code 1; after the grant it opens a
        // chooser for result 1002, and an OK result with an empty intent still moves to the last
        // step.
        tap(R.id.get_from_gallery);
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        shows(R.id.profile_view);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.get_from_gallery);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(1002, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        shows(R.id.last_view);
        assertTrue(marked(R.id.six_view));

        // Start shows option1 together with the progress view.
        tap(R.id.start);
        shows(R.id.option1_view);
        assertEquals(View.VISIBLE, act.findViewById(R.id.progress_view).getVisibility());
        // Continuing without a card chosen keeps the step and shows "Select category".
        tap(R.id.option1_continue);
        shows(R.id.option1_view);
        assertEquals("Select category", ShadowToast.getTextOfLatestToast());
        tap(R.id.casual_card);
        next(R.id.option1_continue, R.id.option2_view, R.id.seven_view);
        tap(R.id.age_group_1);
        next(R.id.age_continue, R.id.bodytype_view, R.id.eight_view);
        // Choosing fit_girl and submitting stores "login" under the status key, opens
        // CallScreenAct and finishes the activity.
        tap(R.id.fit_girl);
        tap(R.id.submit);

        assertEquals("login", new PreferenceHelper(act).getString(Constants.LOGIN_STATUS_KEY));
        assertEquals(CallScreenAct.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void birthdateRules() {
        toBirthdate();
        for (int id : new int[] {R.id.et_date, R.id.et_month, R.id.et_year}) {
            // Bad values are day 32, month 13 and the current year; each is cleared as it is typed
            // and leaves an error on its field.
            String bad = id == R.id.et_date ? "32" : id == R.id.et_month ? "13" : String.valueOf(YEAR);
            type(id, bad);
            assertEquals("", field(id).getText().toString());
            assertNotNull(field(id).getError());
        }
        // Every field empty, or only the month empty: the catch always names the date.
        tap(R.id.birthdate_next);
        assertEquals("Please Enter Valid Date", ShadowToast.getTextOfLatestToast());
        birthdate("15", "", String.valueOf(YEAR - 30));
        assertEquals("Please Enter Valid Date", ShadowToast.getTextOfLatestToast());
        shows(R.id.birthdate_view);

        // Birth date 15 June: a year 18 back is refused with "Please Enter Valid Year" and a year
        // 19 back passes, so the check needs a difference of more than 18 years.
        birthdate("15", "6", String.valueOf(YEAR - 18));
        assertEquals("Please Enter Valid Year", ShadowToast.getTextOfLatestToast());
        shows(R.id.birthdate_view);
        assertFalse(marked(R.id.five_view));
        type(R.id.et_year, String.valueOf(YEAR - 19));
        next(R.id.birthdate_next, R.id.profile_view, R.id.five_view);
    }

    @Test
    public void backArrowsUndoOneStepAndSystemBackDoesNothing() {
        toBirthdate();
        // System Back on the birthdate step changes nothing.
        act.onBackPressed();
        shows(R.id.birthdate_view);
        // Each row is an arrow, the step it goes back to and the marker it clears.
        int[][] backs = {{R.id.dob_back, R.id.password_view, R.id.four_view},
                {R.id.password_back, R.id.email_view, R.id.third_view},
                {R.id.email_back, R.id.name_view, R.id.second_view},
                {R.id.name_back, R.id.gender_view, R.id.first_view}};
        for (int[] back : backs) {
            tap(back[0]);
            shows(back[1]);
            assertFalse(marked(back[2]));
        }

        toBirthdate();
        birthdate("15", "6", String.valueOf(YEAR - 30));
        // Calls onActivityResult directly with a null intent to reach the last step without the
        // permission and chooser round trip.
        act.onActivityResult(1002, Activity.RESULT_OK, null);
        tap(R.id.start);
        tap(R.id.meet_card);
        next(R.id.option1_continue, R.id.option2_view, R.id.seven_view);
        // On option2, system Back neither moves to another step nor finishes the activity.
        act.onBackPressed();
        shows(R.id.option2_view);
        assertFalse(act.isFinishing());

        tap(R.id.age_back);
        shows(R.id.option1_view);
        assertFalse(marked(R.id.seven_view));
        // type_back on option1 returns to the last step and hides the progress view that start
        // showed.
        tap(R.id.type_back);
        shows(R.id.last_view);
        assertEquals(View.GONE, act.findViewById(R.id.progress_view).getVisibility());
    }
}
