/*
 * Robolectric tests that AndroidLocalNotification turns a title, text, delay in seconds, repeat
 * code and key into an alarm on the system AlarmManager. They also check that firing that alarm
 * makes NotificationService post a notification that opens Main. Each test starts the Main
 * activity first and reads alarms through the shadow of that activity's AlarmManager.
 */
package com.gallador.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.gallador.bubbleblaze.Main;
import com.gallador.bubbleblaze.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AndroidLocalNotificationTest
{
    private final Main game = Robolectric.buildActivity(Main.class).setup().get();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void firedNotificationOpensTheGame()
    {
        AndroidLocalNotification notifications = new AndroidLocalNotification();
        long now = System.currentTimeMillis();
        notifications.createLocalNotification("Lives", "Your lives are full", 60, 0, "lives");
        notifications.createLocalNotification("Bonus", "Your daily bonus", 3600, 3, "bonus");
        notifications.createLocalNotification("Lives", "Your lives are full again", 120, 0, "lives");

        // Three calls but only two alarms: the test expects the second "lives" call to replace the
        // first, since both pass the same last argument.
        assertEquals(2, alarms.getScheduledAlarms().size());
        ScheduledAlarm lives = alarms.getScheduledAlarms().get(0);
        assertEquals(0, lives.getIntervalMs());
        // The replacing call's delay of 120 gives a trigger about 120 × 1000 = 120000 ms after
        // now; the 5000 ms margin allows for time passing during the calls.
        assertTrue(Math.abs(lives.getTriggerAtMs() - now - 120000) < 5000);
        // Repeat code 3 gives a daily interval.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getScheduledAlarms().get(1).getIntervalMs());

        alarms.fireAlarm(lives);
        // Robolectric only records started services, so the test takes the intent the alarm
        // started and runs NotificationService on it by hand.
        Intent fired = shadowOf(game.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(NotificationService.class, fired).create().handleIntent();

        Notification posted = shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Lives", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your lives are full again", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon, posted.icon);
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        // The tap intent must resolve to the Main activity, so tapping the notification opens the
        // game.
        assertEquals(Main.class.getName(), game.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
    }

    @Test
    public void repeatCodesPickTheInterval()
    {
        // Each entry is the expected interval for the code at the same index below; code 9 is
        // outside 1 to 5 and, like 0, gives no repeat.
        long[] intervals = { 0, 60000, AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 28, 0 };
        int[] codes = { 0, 1, 2, 3, 4, 5, 9 };
        for (int i = 0; i < codes.length; i++)
        {
            // Each call passes its own last argument, so no alarm replaces another.
            new AndroidLocalNotification().createLocalNotification("t", "d", 10, codes[i], "code" + codes[i]);
            assertEquals("code " + codes[i], intervals[i], alarms.getNextScheduledAlarm().getIntervalMs());
        }
    }
}
