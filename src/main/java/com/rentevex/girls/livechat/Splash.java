/*
 * Shows a full-screen splash for three seconds, then routes on a stored login flag. The value
 * "login" under LOGIN_STATUS_KEY opens CallScreenAct, and anything else opens LoginAct. The splash
 * finishes in either case.
 */
package com.rentevex.girls.livechat;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.rentevex.girls.livechat.helper.Constants;
import com.rentevex.girls.livechat.helper.PreferenceHelper;

public class Splash extends AppCompatActivity {

    PreferenceHelper prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        prefs = new PreferenceHelper(this);

        // The three-second wait runs on a plain background thread so the UI thread is not blocked;
        // startActivity and finish are then called from that thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                    // Only the exact string "login" counts as logged in. Any exception thrown in
                    // this block is swallowed, and then no activity starts.
                    if(prefs.getString(Constants.LOGIN_STATUS_KEY).equals("login")){
                        Intent intent=new Intent(getBaseContext(), CallScreenAct.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent=new Intent(getBaseContext(), LoginAct.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception ignored) {
                }
            }
        };

        thread.start();
    }

}
