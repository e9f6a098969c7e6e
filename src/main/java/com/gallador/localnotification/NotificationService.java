/*
 * Receives the alarm intents on IntentService's worker thread and passes each one to
 * LocalNotificationReceiver.post to be shown.
 */
package com.gallador.localnotification;

import android.app.IntentService;
import android.content.Intent;

public class NotificationService extends IntentService
{
    public NotificationService()
    {
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        LocalNotificationReceiver.post(this,intent);
    }
}
