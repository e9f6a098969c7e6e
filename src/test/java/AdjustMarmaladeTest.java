/*
 * Drives AdjustMarmalade inside a Robolectric-built Main and checks the results. The session state
 * has to follow the activity lifecycle. Tracked events and revenue are read back as JSON from
 * NativeLog lines. An install referrer broadcast has to be logged by Singular and then Adjust.
 * Nothing is tracked while tracking is disabled. Field initializers give each test a fresh
 * controller and AdjustMarmalade, and the assertions expect responses in the order the calls were
 * made.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.gallador.bubbleblaze.Main;
import com.ideaworks3d.marmalade.NativeLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdjustMarmaladeTest
{
    /**
     * setup() takes Main through create, start and resume before AppDidLaunch runs; the controller
     * is kept so the first test can pause and resume that same activity.
     */
    private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
    private final AdjustMarmalade adjust = new AdjustMarmalade();

    /**
     * Cuts the responseDataCallback( prefix and the final parenthesis off each NativeLog line and
     * parses the rest, so responseDataCallback({...}) yields {...}; a line of any other shape
     * makes substring or JSONObject throw, failing the test.
     */
    private static List<JSONObject> responses() throws Exception
    {
        List<JSONObject> responses = new ArrayList<JSONObject>();
        for (String line : NativeLog.lines())
        {
            responses.add(new JSONObject(line.substring("responseDataCallback(".length(), line.length() - 1)));
        }
        return responses;
    }

    @Test
    public void tracksEventsAndRevenueBackToTheGame() throws Exception
    {
        // The session must be active straight after launch, go inactive on pause and become active
        // again on resume.
        adjust.AppDidLaunch("app-token", "sandbox", "marmalade1", "verbose", true);
        assertTrue(Adjust.isSessionActive());
        controller.pause();
        assertFalse(Adjust.isSessionActive());
        controller.resume();
        assertTrue(Adjust.isSessionActive());

        // The delegate is set before any tracking call, and exactly three responses are then
        // expected, one for each call below, in that order.
        adjust.SetResponseDelegate();
        adjust.TrackEvent("lvl001", Collections.singletonMap("level", "3"));
        adjust.TrackEvent("buy002", Collections.singletonMap("item", "bomb"));
        adjust.TrackRevenue(199, "rev003", Collections.singletonMap("pack", "gems"));

        List<JSONObject> responses = responses();
        assertEquals(3, responses.size());
        assertEquals("lvl001", responses.get(0).getString("eventToken"));
        // Parameters come back as a JSON string nested in the response, so that string is parsed a
        // second time.
        assertEquals("3", new JSONObject(responses.get(0).getString("parameters")).getString("level"));
        assertEquals("buy002", responses.get(1).getString("eventToken"));
        assertEquals("revenue", responses.get(2).getString("activityKind"));
        // 199 was passed as an int and is expected back as the double 199.0; a delta of 0 demands
        // an exact match.
        assertEquals(199.0, responses.get(2).getDouble("amount"), 0);
    }

    @Test
    public void installReferrerReachesSingularThenAdjust()
    {
        Main game = controller.get();
        // Idling the main looper lets the receivers handle the referrer broadcast before the logs
        // are read.
        game.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend_invite"));
        shadowOf(game.getMainLooper()).idle();

        // Only Singular and Adjust entries are kept; comparing against the exact list checks that
        // both saw the referrer and that Singular logged first.
        List<String> seen = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
        {
            if (item.tag.equals("Singular") || item.tag.equals("Adjust"))
            {
                seen.add(item.tag + " " + item.msg);
            }
        }
        assertEquals(List.of("Singular referrer: utm_source=friend_invite", "Adjust referrer: utm_source=friend_invite"), seen);
    }

    @Test
    public void disabledTracksNothingUntilEnabledAgain() throws Exception
    {
        adjust.AppDidLaunch("app-token", "sandbox", "marmalade1", "verbose", true);
        adjust.SetResponseDelegate();

        // While disabled, neither an event nor revenue with null parameters may produce any
        // response.
        adjust.setEnabled(false);
        assertFalse(adjust.isEnabled());
        adjust.TrackEvent("lvl001", null);
        adjust.TrackRevenue(99, "rev003", null);
        assertTrue(responses().isEmpty());

        adjust.setEnabled(true);
        assertTrue(adjust.isEnabled());
        adjust.TrackEvent("lvl001", null);
        // responses() rereads every line, so lvl001 at index 0 also proves nothing was recorded
        // while disabled.
        assertEquals("lvl001", responses().get(0).getString("eventToken"));
    }
}
