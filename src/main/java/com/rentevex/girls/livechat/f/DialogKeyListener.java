/*
 * Handles keys on the native-ad dialog. A back press dismisses the dialog and starts the ad
 * manager's pending activity once, clearing it so other exits do not start it again. Returning
 * false leaves the event unconsumed.
 */
package com.rentevex.girls.livechat.f;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final DialogTask dialogTask;

    DialogKeyListener(DialogTask task) {
        dialogTask = task;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            Intent pendingIntent = dialogTask.adManager.pendingIntent;
            if (pendingIntent != null) {
                dialogTask.activity.startActivity(pendingIntent);
                dialogTask.adManager.pendingIntent = null;
            }
        }
        return false;
    }
}
