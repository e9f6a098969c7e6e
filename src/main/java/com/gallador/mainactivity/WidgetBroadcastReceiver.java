/*
 * Handles a click broadcast from a home-screen widget. It logs the item's data extra and starts
 * the game through the same LAUNCH_GAME action that the notifications use.
 */
package com.gallador.mainactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WidgetBroadcastReceiver extends BroadcastReceiver
{
    private static final String TAG = "Home Sample Broadcast Receiver";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // If the extra is missing, string concatenation logs it as "null".
        Log.d(TAG, "Click received! List Item: " + intent.getStringExtra("com.amazon.device.home.extra.HERO_WIDGET_DATA"));

        Intent launchActivity = new Intent("com.gallador.localnotification.LAUNCH_GAME");
        // Starting an activity from a receiver context requires a new task
        launchActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchActivity);
    } // onReceive
}
