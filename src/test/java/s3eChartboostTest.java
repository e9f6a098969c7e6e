/*
 * Robolectric tests that the s3eChartboost bridge and its delegate pass Chartboost events to the
 * native side, read back through NativeLog, and pass lifecycle calls on to the SDK. One test
 * drives a full request, display and lifecycle cycle; the other feeds load failures straight to
 * the delegate.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.gallador.bubbleblaze.Main;
import com.ideaworks3d.marmalade.NativeLog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class s3eChartboostTest
{
    private final Main game = Robolectric.buildActivity(Main.class).setup().get();

    @Test
    public void requestsAndDisplaysAnInterstitial()
    {
        s3eChartboost chartboost = new s3eChartboost();
        chartboost.s3eChartboost_Init("cb-app", "cb-signature");
        chartboost.s3eChartboost_RequestAd();
        // The SDK caches at once when the delegate allows, so an ad is available right after the
        // request.
        assertTrue(chartboost.s3eChartboost_IsAdAvailable());
        assertTrue(chartboost.s3eChartboost_DisplayAd(false));
        assertFalse(chartboost.s3eChartboost_IsAdAvailable());
        // Showing emptied the cache, so a second display fails; the log check below expects that
        // failure to reach no native callback.
        assertFalse(chartboost.s3eChartboost_DisplayAd(false));
        // Of the show, dismiss and close callbacks, only the dismissal reaches native code.
        assertEquals(List.of("native_onAdvertFetched()", "native_onAdvertDismissed()"), NativeLog.lines());

        chartboost.OnChartboostBeforeSuspend();
        assertEquals("onStop", Chartboost.sharedChartboost().getLifecycle());
        chartboost.OnChartboostAfterResume();
        assertEquals("onStart", Chartboost.sharedChartboost().getLifecycle());
        chartboost.s3eChartboost_Destroy();
        assertEquals("onDestroy", Chartboost.sharedChartboost().getLifecycle());
    }

    @Test
    public void failedLoadsReachTheGameAndThePlayer()
    {
        s3eChartboostDelegate delegate = new s3eChartboostDelegate();
        delegate.SetS3ECbInstance(new s3eChartboost());
        delegate.didFailToLoadInterstitial("Default", CBError.CBImpressionError.NETWORK_FAILURE);
        assertEquals(List.of("native_onAdvertFetchFailed()"), NativeLog.lines());

        delegate.didFailToLoadMoreApps(CBError.CBImpressionError.NO_AD_FOUND);
        // A more-apps failure reaches the player as a toast.
        assertEquals("More Apps Load Failed", ShadowToast.getTextOfLatestToast());
    }
}
