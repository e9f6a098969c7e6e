// Stand-in for the Singular SDK's install referrer receiver: logs the referrer under the tag "Singular".
package net.singular.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.i("Singular", "referrer: " + intent.getStringExtra("referrer"));
    }
}
