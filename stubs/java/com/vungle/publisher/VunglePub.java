// Stand-in for the Vungle SDK: caches one ad after init and plays it at once.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub
{
    /** Length of the stand-in's video, in milliseconds. */
    static final int VIDEO_MILLIS = 15000;

    private static final VunglePub instance = new VunglePub();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private boolean adCached = false;
    private boolean paused = false;

    public static VunglePub getInstance()
    {
        return instance;
    }

    /**
     * This stub ignores the context and app id; the Vungle SDK uses the app id to start itself.
     */
    public void init(Context context, String appId)
    {
        cacheNextAd();
    }

    public void setEventListener(EventListener listener)
    {
        this.listener = listener;
    }

    public EventListener getEventListener()
    {
        return listener;
    }

    public void playAd()
    {
        playAd(new AdConfig());
    }

    /**
     * This stub ignores the config and runs the whole ad at once on the calling thread, reporting
     * a full 15000 ms view and a clicked call to action; the Vungle SDK shows the ad in its own
     * activity.
     */
    public void playAd(AdConfig config)
    {
        if (!adCached)
        {
            listener.onAdUnavailable("No ad is cached yet");
            return;
        }
        adCached = false;
        listener.onAdStart();
        listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
        listener.onAdEnd(true);
        cacheNextAd();
    }

    private void cacheNextAd()
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                adCached = true;
                if (listener != null)
                {
                    listener.onCachedAdAvailable();
                }
            }
        });
    }

    public void onPause()
    {
        paused = true;
    }

    public void onResume()
    {
        paused = false;
    }

    public boolean isPaused()
    {
        return paused;
    }
}
