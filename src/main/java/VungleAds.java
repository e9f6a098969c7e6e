/*
 * Wraps the Vungle publisher SDK for native code. InitVungle registers a VungleDelegate whose
 * callbacks keep the static adAvailable flag current and forward ad-end and incentivized-view
 * results to native methods. Each play method sets the delegate's isAdIncentivized flag before
 * starting an ad, so onVideoView knows whether to report the view. InitVungle must come before the
 * play calls, which dereference the delegate it creates. The suspend and resume hooks pass loader
 * lifecycle events to the SDK.
 */
import android.app.Activity;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

class VungleAds
{
    /**
     * Static, so every VungleAds instance shares it. It starts false, becomes true when the SDK
     * reports a cached ad, and returns to false when an ad ends or is unavailable.
     */
    static boolean adAvailable = false;
    private Activity m_activity;
    final VunglePub vunglePub = VunglePub.getInstance();
    private VungleDelegate vungleDelegateInstance;

    public void InitVungle(String vungleWebSiteID)
    {
        m_activity = LoaderActivity.m_Activity;
        vunglePub.init(m_activity, vungleWebSiteID);
        vungleDelegateInstance = new VungleDelegate();
        vunglePub.setEventListener(vungleDelegateInstance);
    }
    
    public void DestroyVungle(){
        
        
        
    }
    
    public void SetupUserInfo(String userID , int score , boolean isPayer){
        
        
    }

    public boolean IsAdAvailable()
    {
        Log.d("VUNGLEADS_VERBOSE", "Vungle ad available: " + (adAvailable?"true":"false"));
        return adAvailable;
    }

    // showClose is not used.
    public boolean PlayIncentivizedAd(boolean showClose, String userID)
    {
        AdConfig overrideConfig = new AdConfig();
        overrideConfig.setIncentivized(true);
        overrideConfig.setIncentivizedUserId(userID);
        // Marks the delegate before playing, so onVideoView reports a full or partial view of this
        // ad to native code.
        vungleDelegateInstance.isAdIncentivized = true;
        vunglePub.playAd(overrideConfig);
        // Returns false whether or not an ad plays; callers learn the outcome only through the
        // native callbacks.
        return false;
    }

    // showClose is not used.
    public boolean PlayModalAd(boolean showClose)
    {
        // Clears the flag so a modal ad's view never fires the incentivized callbacks.
        vungleDelegateInstance.isAdIncentivized = false;
        vunglePub.playAd();
        return false;
    }

    public void OnBeforeSuspend()
    {
        vunglePub.onPause();
    }

    public void OnAfterResume()
    {
        vunglePub.onResume();
    }

    public static native void native_onViewDidDisappear();
    public static native void native_onIncentivizedAdDidPlayFully();
    public static native void native_onIncentivizedAdDidNotPlayFully();

    public class VungleDelegate implements EventListener
    {
        public boolean isAdIncentivized = false;

        public void onCachedAdAvailable()
        {
            adAvailable = true;
        }

        public void onAdEnd(boolean wasCallToActionClicked)
        {
            native_onViewDidDisappear();
            adAvailable = false;
        }

        public void onAdStart()
        {

        }

        public void onAdUnavailable(String reason)
        {
            adAvailable = false;
        }

        /**
         * For an incentivized ad, isCompletedView alone picks which native callback fires; the
         * watched and duration times are not read.
         */
        public void onVideoView(boolean isCompletedView, final int watchedMillis, final int videoDurationMillis)
        {
            if(isAdIncentivized)
            {
                if (isCompletedView)
                {
                    native_onIncentivizedAdDidPlayFully();
                }
                else
                {
                    native_onIncentivizedAdDidNotPlayFully();
                }
            }
        }

    }
}
