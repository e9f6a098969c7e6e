/*
 * Fans one install broadcast out to two attribution receivers, Singular's first and then Adjust's,
 * each a fresh instance given the same context and intent.
 */
package com.gallador.mainactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;

import net.singular.sdk.InstallReceiver;

public class InternalInstallReceiver extends BroadcastReceiver 
{
    @Override
    public void onReceive(Context context, Intent intent) 
    {
       InstallReceiver singularReceiver = new InstallReceiver();
       singularReceiver.onReceive(context, intent);
       AdjustReferrerReceiver adjustReceiver = new AdjustReferrerReceiver();
       adjustReceiver.onReceive(context, intent);
    }
}
