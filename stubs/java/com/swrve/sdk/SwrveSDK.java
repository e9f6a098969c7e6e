// Stand-in for the Swrve SDK: keeps the instance's settings and the custom button listener; without
// an instance the lifecycle calls do nothing.
package com.swrve.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.ISwrveCustomButtonListener;

public class SwrveSDK
{
    private static boolean created = false;
    private static int appId;
    private static String apiKey;
    private static SwrveConfig config;
    private static ISwrveCustomButtonListener customButtonListener;
    private static String lifecycle;

    public static void createInstance(Context context, int appId, String apiKey, SwrveConfig config)
    {
        if (appId < 1)
        {
            throw new IllegalArgumentException("Swrve app id must be positive: " + appId);
        }
        if (apiKey == null || apiKey.isEmpty())
        {
            throw new IllegalArgumentException("Swrve api key must not be empty");
        }
        SwrveSDK.appId = appId;
        SwrveSDK.apiKey = apiKey;
        SwrveSDK.config = config;
        created = true;
    }

    public static int getAppId()
    {
        return appId;
    }

    public static String getApiKey()
    {
        return apiKey;
    }

    public static SwrveConfig getConfig()
    {
        return config;
    }

    public static void setCustomButtonListener(ISwrveCustomButtonListener listener)
    {
        customButtonListener = listener;
    }

    public static ISwrveCustomButtonListener getCustomButtonListener()
    {
        return customButtonListener;
    }

    /** The last lifecycle call that reached the instance. */
    public static String getLifecycle()
    {
        return lifecycle;
    }

    /**
     * In this stub, each lifecycle call only records its name, and only after createInstance has
     * run; the Swrve SDK itself does session and messaging work in these calls.
     */
    private static void reach(String call)
    {
        if (created)
        {
            lifecycle = call;
        }
    }

    public static void onCreate(Activity activity)
    {
        reach("onCreate");
    }

    public static void onPause()
    {
        reach("onPause");
    }

    public static void onLowMemory()
    {
        reach("onLowMemory");
    }

    public static void onDestroy(Activity activity)
    {
        reach("onDestroy");
    }

    public static void onResume(Activity activity)
    {
        reach("onResume");
    }

    public static void onNewIntent(Intent intent)
    {
        reach("onNewIntent");
    }
}
