/*
 * Runnable posted with a delay by AdManager to show the native-ad dialog. It first dismisses the
 * wait dialog, then shows the ad dialog and attaches the back-key handler that leads to the
 * pending activity.
 */
package com.rentevex.girls.livechat.f;

import android.app.Activity;
import android.app.Dialog;

class DialogTask implements Runnable {
    final AdManager adManager;
    final Dialog dialog;
    final Activity activity;

    DialogTask(AdManager adManager, Dialog dialog, Activity activity) {
        this.adManager = adManager;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        adManager.progressDialog.dismiss();
        dialog.show();
        dialog.setOnKeyListener(new DialogKeyListener(this));
    }
}
