/*
 * Schedules local notifications through AlarmManager. createLocalNotification works out a fire
 * time fireSeconds from now, puts the title and detail into an intent for NotificationService, and
 * sets a one-shot or repeating RTC_WAKEUP alarm. When the alarm fires, NotificationService passes
 * that intent to LocalNotificationReceiver.post to be shown.
 */
package com.gallador.localnotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.Calendar;

public class AndroidLocalNotification
{
    private Context m_context;
    private Activity m_activity;
    private static int requestCode = 99582;

    public AndroidLocalNotification()
    {
        // Both fields point to the Marmalade loader activity, so an instance must be made only
        // after LoaderActivity.m_Activity is set.
        m_context = LoaderActivity.m_Activity;
        m_activity = LoaderActivity.m_Activity;
    }

    public void createLocalNotification(String title,
                                        String detail,
                                        int fireSeconds,
                                        int repeatInterval,
                                        String notificationID)
    {
        //Calendar for setting the future date of alarm service
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.SECOND, fireSeconds);

        Intent i = new Intent(m_context, NotificationService.class);
        // With notificationID in the action, intents with different IDs differ and each gets its
        // own PendingIntent; reusing an ID makes FLAG_UPDATE_CURRENT refresh the extras, and the
        // new alarm replaces the old one.
        i.setAction("com.gallador.localnotification."+notificationID);
        i.putExtra("Title",title);
        i.putExtra("Detail",detail);

        long interval;

        // Codes 0 to 5 choose the repeat period and any other value falls back to one-shot; for
        // example, code 1 gives INTERVAL_HOUR (3,600,000 ms) / 60 = 60,000 ms, one minute.
        switch (repeatInterval)
        {
            case 0: //Do Once
                interval = 0;
                break;
            case 1: //Every Minute
                interval = AlarmManager.INTERVAL_HOUR/60;
                break;
            case 2: //Every Hour
                interval = AlarmManager.INTERVAL_HOUR;
                break;
            case 3: //Every Day
                interval = AlarmManager.INTERVAL_DAY;
                break;
            case 4: //Every Week
                interval = AlarmManager.INTERVAL_DAY*7;
                break;
            case 5: //Every 28 days
                interval = AlarmManager.INTERVAL_DAY*28;
                break;

            default:
                interval = 0;
        }

        //Create Pending and Alarm Intents
        PendingIntent pendingService = PendingIntent.getService(m_context,0,i,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager)m_context.getSystemService(Context.ALARM_SERVICE);

        // An interval of 0 means a single alarm; any other value repeats from the first fire time.
        if(interval == 0)
        {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingService);
        }
        else
        {
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), interval, pendingService);
        }
    }
}
