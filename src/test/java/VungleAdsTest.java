/*
 * Exercises VungleAds against the VunglePub singleton. It initialises, idles the main looper until
 * an ad is available, plays incentivized and modal ads, and pauses and resumes around engine
 * suspend and resume. Native-side results are read from NativeLog lines. Partial views and
 * unavailable ads are simulated by calling the captured EventListener directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gallador.bubbleblaze.Main;
import com.ideaworks3d.marmalade.NativeLog;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VungleAdsTest
{
    private final Main game = Robolectric.buildActivity(Main.class).setup().get();
    private final VungleAds ads = new VungleAds();

    /**
     * Runs queued main-looper work and then requires an ad to be ready; a play consumes
     * availability, so this has to run before every play.
     */
    private void waitForTheNextAd()
    {
        shadowOf(game.getMainLooper()).idle();
        assertTrue(ads.IsAdAvailable());
    }

    @Test
    public void playsIncentivizedThenModalAds()
    {
        ads.InitVungle("vungle-app");
        waitForTheNextAd();
        ads.PlayIncentivizedAd(true, "player-7");
        assertFalse(ads.IsAdAvailable());
        waitForTheNextAd();
        ads.PlayModalAd(false);

        // The full incentivized play reports fully played and then disappear, and the modal play
        // adds one more disappear.
        assertEquals(List.of("native_onIncentivizedAdDidPlayFully()", "native_onViewDidDisappear()",
                "native_onViewDidDisappear()"), NativeLog.lines());

        ads.OnBeforeSuspend();
        assertTrue(VunglePub.getInstance().isPaused());
        ads.OnAfterResume();
        assertFalse(VunglePub.getInstance().isPaused());
    }

    @Test
    public void partialIncentivizedViewAndUnavailableAd()
    {
        ads.InitVungle("vungle-app");
        waitForTheNextAd();
        ads.PlayIncentivizedAd(true, "player-7");
        EventListener listener = VunglePub.getInstance().getEventListener();
        listener.onVideoView(false, 4000, 15000);
        assertEquals("native_onIncentivizedAdDidNotPlayFully()", NativeLog.lines().get(2));

        waitForTheNextAd();
        // An unavailable report clears availability even right after an ad became ready.
        listener.onAdUnavailable("offline");
        assertFalse(ads.IsAdAvailable());
    }
}
