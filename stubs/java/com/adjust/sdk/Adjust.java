// Stand-in for the Adjust SDK: after launch and while enabled, hands each tracked event or revenue
// back to the listener as the response made from it.
package com.adjust.sdk;

import android.app.Activity;

import java.util.Map;

public class Adjust
{
    private static boolean launched = false;
    private static boolean enabled = true;
    private static boolean sessionActive = false;
    private static OnFinishedListener listener;

    /**
     * Only marks launch; the token, environment, log level and buffering flag are ignored, unlike
     * the SDK.
     */
    public static void appDidLaunch(Activity activity, String appToken, String environment, String logLevel, boolean eventBuffering)
    {
        launched = true;
    }

    /**
     * Ignored, unlike the SDK, which prefixes its reported version with it.
     */
    public static void setSdkPrefix(String sdkPrefix)
    {
    }

    public static void onResume(Activity activity)
    {
        sessionActive = true;
    }

    public static void onPause()
    {
        sessionActive = false;
    }

    public static boolean isSessionActive()
    {
        return sessionActive;
    }

    public static void trackEvent(String eventToken, Map<String, String> parameters)
    {
        track(new ResponseData("event", eventToken, null, parameters));
    }

    public static void trackRevenue(double amountInCents, String eventToken, Map<String, String> parameters)
    {
        track(new ResponseData("revenue", eventToken, amountInCents, parameters));
    }

    private static void track(ResponseData response)
    {
        if (launched && enabled && listener != null)
        {
            listener.onFinishedTracking(response);
        }
    }

    public static void setEnabled(boolean enabled)
    {
        Adjust.enabled = enabled;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void setOnFinishedListener(OnFinishedListener listener)
    {
        Adjust.listener = listener;
    }
}
