/*
 * Receives Chartboost callbacks for s3eChartboost and turns three interstitial events into native
 * calls: a cached ad, a failed load and a dismissal. The should-methods let the SDK request and
 * display interstitials and more-apps pages at any time, including in the first session, and
 * decline to pause for an age-gate confirmation. SetS3ECbInstance stores the owner and takes the
 * loader's activity as context. That context is used only by the Toast shown when a more-apps load
 * fails. Most other events have empty bodies.
 */
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.ideaworks3d.marmalade.LoaderActivity;

class s3eChartboostDelegate implements ChartboostDelegate
{
    private final String tag = "CHARTBOOST_VERBOSE";
    private Context ctx;
    private s3eChartboost s3eCbInstance;

    public void SetS3ECbInstance(s3eChartboost val)
    {
        s3eCbInstance = val;
        // Read from the loader at call time; it stays null until s3eChartboost_Init's runnable
        // calls this method.
        ctx = LoaderActivity.m_Activity;
    }

//******************************************Interstitial********************************
    @Override
    public boolean shouldDisplayInterstitial(String location) {
        return true;
    }

    @Override
    public boolean shouldRequestInterstitial(String location) {
        return true;
    }

    @Override
    public boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation answer) {
        return false;
    }

    @Override
    public void didFailToRecordClick(String uri, CBError.CBClickError error) {
        // A null uri is printed as the text null; error is dereferenced directly.
        Log.i(tag, "FAILED TO RECORD CLICK " + (uri != null ? uri : "null") + ", error: " + error.name());
    }

    @Override
    public void didCacheInterstitial(String location) {
        // Calls the static native method, so no owner instance is needed.
        s3eChartboost.native_onAdvertFetched();
        Log.d(tag, "Interstitial cached at location: " + location);
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        Log.i(tag, "INTERSTITIAL '" + location + "' REQUEST FAILED - " + error.name());
        s3eChartboost.native_onAdvertFetchFailed();
    }

    @Override
    public void didShowInterstitial(String location) {

    }

    @Override
    public void didClickInterstitial(String location) {

    }

    @Override
    public void didCloseInterstitial(String location) {

    }

    @Override
    public void didDismissInterstitial(String location) {
        // Dismissal is the only display event that reaches native code. Show, click and close do
        // nothing, so native_onAdvertClicked is never called from this class.
        s3eChartboost.native_onAdvertDismissed();
    }

    @Override
    public boolean shouldDisplayLoadingViewForMoreApps() {
        return true;
    }

    @Override
    public boolean shouldRequestMoreApps() {
        return true;
    }

    @Override
    public boolean shouldDisplayMoreApps() {
        return true;
    }

    @Override
    public void didFailToLoadMoreApps(CBError.CBImpressionError error)
    {
        Log.i(tag, "MORE APPS REQUEST FAILED - " + error.name());
        // Shows a short on-screen message in addition to the log line.
        Toast.makeText(ctx, "More Apps Load Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void didCacheMoreApps() {

    }

    @Override
    public void didShowMoreApps() {

    }

    @Override
    public void didDismissMoreApps() {

    }

    @Override
    public void didClickMoreApps() {

    }

    @Override
    public void didCloseMoreApps() {

    }

    @Override
    public boolean shouldRequestInterstitialsInFirstSession() {
        // Allows interstitial requests even in the app's first session.
        return true;
    }
//**************************************************************************************
}
