/*
 * Builds and posts a status bar notification from the "Title" and "Detail" extras that
 * AndroidLocalNotification put into the intent. Tapping it sends the LAUNCH_GAME action in a new
 * task.
 */
package com.gallador.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ideaworks3d.marmalade.ResourceUtility;

public class LocalNotificationReceiver
{
    public LocalNotificationReceiver()
    {
        // empty constructor
    }

    public static void post(Context context, Intent intent)
    {
        Log.d("AndroidNotificationsReceiver","post Method hit");

        Bundle extras = intent.getExtras();
        String title = extras.getString("Title");
        String detail = extras.getString("Detail");

        // The detail text is also the ticker text; the icon is found by name through
        // ResourceUtility.
        Notification notification = new Notification(ResourceUtility.getResId("drawable", "icon"), detail, 0);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent("com.gallador.localnotification.LAUNCH_GAME").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
        notification.setLatestEventInfo(context, title, detail, contentIntent);

        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);

        // Every notification uses ID 0, so a new one replaces the one already shown instead of
        // stacking.
        mNotificationManager.notify(0, notification);
    }
}
