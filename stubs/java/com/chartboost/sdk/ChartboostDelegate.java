// Stand-in for the Chartboost SDK's delegate: the questions and events that the SDK raises.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate
{
    boolean shouldDisplayInterstitial(String location);

    boolean shouldRequestInterstitial(String location);

    boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation answer);

    void didFailToRecordClick(String uri, CBError.CBClickError error);

    void didCacheInterstitial(String location);

    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

    void didShowInterstitial(String location);

    void didClickInterstitial(String location);

    void didCloseInterstitial(String location);

    void didDismissInterstitial(String location);

    boolean shouldDisplayLoadingViewForMoreApps();

    boolean shouldRequestMoreApps();

    boolean shouldDisplayMoreApps();

    void didFailToLoadMoreApps(CBError.CBImpressionError error);

    void didCacheMoreApps();

    void didShowMoreApps();

    void didDismissMoreApps();

    void didClickMoreApps();

    void didCloseMoreApps();

    boolean shouldRequestInterstitialsInFirstSession();
}
