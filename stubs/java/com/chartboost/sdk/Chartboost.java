// Stand-in for the Chartboost SDK: caches one interstitial when the delegate allows it, shows it
// and closes it at once.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

public class Chartboost
{
    /** The location used when the caller names none. */
    static final String DEFAULT_LOCATION = "Default";

    private static final Chartboost instance = new Chartboost();

    private ChartboostDelegate delegate;
    private boolean interstitialCached = false;
    private String lifecycle;

    public enum CBAgeGateConfirmation { CONFIRMED, CANCELLED }

    public static Chartboost sharedChartboost()
    {
        return instance;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate)
    {
        this.delegate = delegate;
        lifecycle = "onCreate";
    }

    /**
     * Does nothing here, while the SDK reports a session to Chartboost.
     */
    public void startSession()
    {
    }

    public void onStart(Activity activity)
    {
        lifecycle = "onStart";
    }

    public void onStop(Activity activity)
    {
        lifecycle = "onStop";
    }

    public void onDestroy(Activity activity)
    {
        lifecycle = "onDestroy";
    }

    /** The last lifecycle call that reached the SDK. */
    public String getLifecycle()
    {
        return lifecycle;
    }

    public void cacheInterstitial()
    {
        // No ad is fetched: the cache fills at once when the delegate allows, where the SDK
        // downloads one and can fail.
        if (delegate.shouldRequestInterstitial(DEFAULT_LOCATION))
        {
            interstitialCached = true;
            delegate.didCacheInterstitial(DEFAULT_LOCATION);
        }
    }

    public boolean hasCachedInterstitial()
    {
        return interstitialCached;
    }

    public void showInterstitial()
    {
        if (!interstitialCached)
        {
            delegate.didFailToLoadInterstitial(DEFAULT_LOCATION, CBError.CBImpressionError.NO_AD_FOUND);
            return;
        }
        if (delegate.shouldDisplayInterstitial(DEFAULT_LOCATION))
        {
            interstitialCached = false;
            delegate.didShowInterstitial(DEFAULT_LOCATION);
            delegate.didDismissInterstitial(DEFAULT_LOCATION);
            delegate.didCloseInterstitial(DEFAULT_LOCATION);
        }
    }
}
