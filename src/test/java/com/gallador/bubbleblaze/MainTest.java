/*
 * Checks Main as a launched activity. A splash image made from R.drawable.splash fills the content
 * view until destroySplashScreen removes it. Activity results go to the listener registered for
 * that request code. Resuming after a pause cancels notifications that were already posted.
 */
package com.gallador.bubbleblaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallador.mainactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
    /**
     * The controller is kept so the notification test can pause and resume this same activity.
     */
    private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
    private final Main game = controller.get();

    @Test
    public void launchShowsTheSplashUntilTheGameTakesItOff()
    {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The splash is the first content child and is identified by the resource its background
        // was created from.
        ImageView splash = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(splash.getBackground()).getCreatedFromResId());

        game.destroySplashScreen();
        assertNull(splash.getParent());
        // Removing the splash detaches it and leaves content with no children.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void registeredListenerGetsActivityResults()
    {
        final Intent[] received = new Intent[1];
        Intent data = new Intent("result");
        // The listener is registered for request code 7, and its assertions check that code and
        // result pass through unchanged; a one-element array lets the anonymous class hand back
        // the intent.
        game.registerActivity(7, new MainActivity.ActivityResult()
        {
            public void onActivityResult(int requestCode, int resultCode, Intent intent)
            {
                assertEquals(7, requestCode);
                assertEquals(Activity.RESULT_OK, resultCode);
                received[0] = intent;
            }
        });

        game.onActivityResult(7, Activity.RESULT_OK, data);
        // assertSame requires the very same Intent object to reach the listener.
        assertSame(data, received[0]);
    }

    @Test
    public void comingBackClearsPostedNotifications()
    {
        NotificationManager notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 3 is posted while the game runs, and none may remain after a pause and
        // resume.
        notifications.notify(3, new Notification());
        controller.pause().resume();
        assertEquals(0, shadowOf(notifications).size());
    }
}
