/*
 * Tests admob's banner inside the content view of a set-up Main. It covers placement at the bottom
 * centre, size by ad type, and show and hide from both the main thread and another thread. It also
 * checks that an unknown type adds no banner, and that calls before init return 0 without logging
 * or adding views. The banner is taken as the last content child after idling the main looper.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.view.View;
import android.view.ViewGroup;

import com.gallador.bubbleblaze.Main;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class admobTest
{
    private final Main game = Robolectric.buildActivity(Main.class).setup().get();
    /**
     * The content frame holds one child before any banner, and the banner is expected to be added
     * after it.
     */
    private final ViewGroup content = game.findViewById(android.R.id.content);
    private final admob ads = new admob();

    /**
     * Idling first lets posted UI work attach the banner before it is looked up as the last child.
     */
    private AdView banner()
    {
        shadowOf(game.getMainLooper()).idle();
        return (AdView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerSitsAtTheBottomCentreAndHides()
    {
        // Type 1 with zero offsets puts the banner flush with the bottom, with equal left and
        // right margins, so it is centred horizontally.
        assertEquals(0, ads.admob_init("ca-app-pub-1/2", 1, 0, 0, 0));
        AdView banner = banner();
        assertEquals(content.getHeight(), banner.getBottom());
        assertEquals(content.getWidth() - banner.getRight(), banner.getLeft());
        // Index 1 of the ADMOB log has to be received ad, so exactly one ADMOB message comes
        // before it.
        assertEquals("received ad", ShadowLog.getLogsForTag("ADMOB").get(1).msg);

        assertEquals(0, ads.admob_hide());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, ads.admob_show());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void adTypePicksTheSize()
    {
        // Expected width and height per type, indexed by type - 1; for example, type 2 gives
        // 300x250.
        int[][] sizes = { { 320, 50 }, { 300, 250 }, { 468, 60 }, { 728, 90 } };
        for (int type = 1; type <= 4; type++)
        {
            // A new admob for each type; its banner is the newest last child, so each pass
            // measures its own banner.
            new admob().admob_init("ca-app-pub-1/2", type, 0, 0, 0);
            AdView banner = banner();
            assertEquals(sizes[type - 1][0], banner.getMeasuredWidth());
            assertEquals(sizes[type - 1][1], banner.getMeasuredHeight());
        }
    }

    @Test
    public void engineThreadShowsAndHides() throws Exception
    {
        ads.admob_init("ca-app-pub-1/2", 1, 0, 0, 0);
        banner();
        // Show and hide run on a single-thread executor to cover calls from off the main thread;
        // get() waits for each return, and banner() idles the looper so the posted visibility
        // change is applied before it is checked.
        ExecutorService engine = Executors.newSingleThreadExecutor();
        assertEquals(0, (int) engine.submit(ads::admob_hide).get());
        assertEquals(View.INVISIBLE, banner().getVisibility());
        assertEquals(0, (int) engine.submit(ads::admob_show).get());
        assertEquals(View.VISIBLE, banner().getVisibility());
        engine.shutdown();
    }

    @Test
    public void unknownTypeAddsNoBanner()
    {
        // Type 5 is outside 1 to 4, so content keeps only its one original child.
        ads.admob_init("ca-app-pub-1/2", 5, 0, 0, 0);
        shadowOf(game.getMainLooper()).idle();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void callsBeforeInitDoNothing()
    {
        // The five return values summing to 0, with no ADMOB logs and no new child, shows that
        // calls made before init do nothing.
        assertEquals(0, ads.admob_show() + ads.admob_hide() + ads.admob_refresh() + ads.admob_move(1, 2, 3) + ads.admob_resize(2));
        assertTrue(ShadowLog.getLogsForTag("ADMOB").isEmpty());
        assertEquals(1, content.getChildCount());
    }
}
