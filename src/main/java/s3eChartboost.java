/*
 * Drives Chartboost interstitials for native code through the shared Chartboost instance.
 * s3eChartboost_Init creates that instance and an s3eChartboostDelegate on the UI thread. Every
 * other method dereferences cbInstance, so a call made before that runnable has run throws
 * NullPointerException. Native code requests an ad, polls for a cached one and shows it, while the
 * delegate reports fetches, failures and dismissals back through the static native callbacks. The
 * suspend and resume hooks map to Chartboost's stop and start.
 */
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.ideaworks3d.marmalade.LoaderActivity;

class s3eChartboost
{
    private final String tag = "CHARTBOOST_VERBOSE";
    private Chartboost cbInstance = null;
    private s3eChartboostDelegate cbDelegate;
    private final String location = "OP";

//**********************************Core API calls**********************************
    public void s3eChartboost_Init(final String appId, final String appSignature)
    {
        // Captures this object for the runnable, where this would refer to the anonymous Runnable.
        final s3eChartboost instance = this;

        LoaderActivity.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cbDelegate = new s3eChartboostDelegate();
                cbInstance = Chartboost.sharedChartboost();
                cbInstance.onCreate(LoaderActivity.m_Activity, appId, appSignature, cbDelegate);
                cbInstance.startSession();
                // Also gives the delegate the activity as its context, which its Toast needs.
                cbDelegate.SetS3ECbInstance(instance);
                Log.d(tag, "Initialised chartboost with " + appId + " and " + appSignature);
                // onStart follows startSession here; the resume hook calls it again after each
                // suspend.
                cbInstance.onStart(LoaderActivity.m_Activity);
            }
        });
    }

    public void s3eChartboost_Destroy()
    {
        cbInstance.onDestroy(LoaderActivity.m_Activity);
    }

    public void s3eChartboost_RequestAd()
    {
        LoaderActivity.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cbInstance.cacheInterstitial();
            }
        });
    }

    public boolean s3eChartboost_IsAdAvailable()
    {
        Log.d(tag, "IsAdAvailable: " + (cbInstance.hasCachedInterstitial()?"true":"false"));

        return cbInstance.hasCachedInterstitial();
    }

    public boolean s3eChartboost_DisplayAd(boolean isMoreAppsAd)
    {
        // isMoreAppsAd is ignored; only interstitials are shown.
        Log.d(tag, "Show Interstitial");

        // The cache is checked on the calling thread, and the show is posted only when an ad is
        // ready. A true result means the show was scheduled, not that the ad has appeared.
        if(cbInstance.hasCachedInterstitial())
        {
            LoaderActivity.m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cbInstance.showInterstitial();
                }
            });

            return true;
        }

        return false;
    }
//********************************************************************************

//**********************************Lifecycle calls*******************************
    public void OnChartboostBeforeSuspend()
    {
        // Paired with OnChartboostAfterResume, which calls onStart again.
        cbInstance.onStop(LoaderActivity.m_Activity);
    }

    public void OnChartboostAfterResume()
    {
        cbInstance.onStart(LoaderActivity.m_Activity);
    }
//********************************************************************************

//**********************************NATIVE CALLBACKS******************************
    public static native void native_onAdvertFetched();
    public static native void native_onAdvertFetchFailed();
    public static native void native_onAdvertDismissed();
    public static native void native_onAdvertClicked();
//********************************************************************************
}
