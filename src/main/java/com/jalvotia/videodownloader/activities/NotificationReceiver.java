/*
 * Receives taps on the music notification as a short-lived activity. Transport actions are
 * forwarded to MusicService as an ActionName extra, and then the activity finishes at once.
 * actionLayout instead opens MusicPlayerActivity with "newintent" set to true. An action that
 * matches no case leaves the activity open.
 */
package com.jalvotia.videodownloader.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

public class NotificationReceiver extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        Log.e("REACHED CREATE","Play");
        Intent newIntent = new Intent(getApplicationContext(), MusicService.class);

        if(action != null){
            switch (action) {
                case "actionLayout" : {
                    Intent layoutIntent = new Intent(NotificationReceiver.this , MusicPlayerActivity.class);
                    layoutIntent.putExtra("newintent" , true);
                    // Cleared before MusicPlayerActivity opens, so that screen starts with
                    // dialogShown false.
                    UtilsFunctionKt.dialogShown = false;

                    startActivity(layoutIntent);
                    finish();
                    break;
                }
                case "actionPlay":
                    // The action name is copied into the extra because MusicService.onStartCommand
                    // switches on that extra, not on the Intent action.
                    newIntent.putExtra("ActionName", "actionPlay");
                    startService(newIntent);
                    Log.e("REACHED","Play");
                    finish();
                    break;
                case "actionClose":
                    newIntent.putExtra("ActionName", "actionClose");
                    startService(newIntent);
                    finish();
                    break;
                case "actionPrevious":
                    newIntent.putExtra("ActionName", "actionPrevious");
                    startService(newIntent);
                    finish();
                    break;
                case "actionNext":
                    newIntent.putExtra("ActionName", "actionNext");
                    startService(newIntent);
                    finish();
                    break;
            }
        }
    }
}
