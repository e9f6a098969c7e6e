/*
 * Checks HeroWidget and HeroWidgetHelper by reading back the widget that HomeManager holds for
 * Main. It verifies group and entry order, text, icon, star rating, and a content intent that
 * names MainActivity. It also checks what happens when that intent's data is broadcast to
 * WidgetBroadcastReceiver. Entries need an existing group, groups show up in published() only
 * after HeroWidget_PubishWidget, and a duplicate group, a duplicate entry name within a group, or
 * an unknown group each make the call return false.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amazon.device.home.GroupedListHeroWidget.Group;
import com.amazon.device.home.GroupedListHeroWidget.ListEntry;
import com.amazon.device.home.HeroWidgetActivityStarterIntent;
import com.amazon.device.home.HomeManager;
import com.gallador.bubbleblaze.HeroWidgetHelper;
import com.gallador.bubbleblaze.Main;
import com.gallador.mainactivity.MainActivity;
import com.gallador.mainactivity.WidgetBroadcastReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeroWidgetTest
{
    /**
     * Each test gets a freshly set-up Main; published() hands it to HomeManager.getInstance.
     */
    private final Main game = Robolectric.buildActivity(Main.class).setup().get();
    private final HeroWidget widget = new HeroWidget();

    /**
     * The groups currently published through HomeManager, in the order they were created.
     */
    private List<Group> published()
    {
        return HomeManager.getInstance(game).getWidget().getGroups();
    }

    @Test
    public void publishedEntriesOpenTheGame()
    {
        widget.HeroWidget_Init();
        widget.HeroWidget_CreateGroup("Friends");
        widget.HeroWidget_CreateGroup("Levels");
        widget.HeroWidget_CreateGroupEntry("Friends", "Ann", "friend=ann", "sent you a life", "http://img/ann.png");
        widget.HeroWidget_CreateGroupEntry("Friends", "Bo", "friend=bo", "beat your score", "http://img/bo.png");
        widget.HeroWidget_CreateGroupEntry("Levels", "Level 5", "level=5", "3 stars", "http://img/level5.png");
        // Publishing with both arguments null still publishes the two groups and their entries.
        widget.HeroWidget_PubishWidget(null, null);

        List<Group> groups = published();
        assertEquals(2, groups.size());
        assertEquals("Friends", groups.get(0).getGroupName());
        assertEquals("Levels", groups.get(1).getGroupName());
        assertEquals("Bo", groups.get(0).getListEntries().get(1).getPrimaryText());
        ListEntry level = groups.get(1).getListEntries().get(0);
        assertEquals("Level 5", level.getPrimaryText());
        assertEquals("3 stars", level.getSecondaryText());
        assertEquals("http://img/level5.png", level.getPrimaryIcon().toString());
        // This entry's rating is expected to be exactly 2.5, with a delta of 0.
        assertEquals(2.5f, level.getStarRating(), 0);
        // The content intent is an activity starter that names MainActivity and carries the
        // entry's data string, level=5, as its data.
        HeroWidgetActivityStarterIntent click = (HeroWidgetActivityStarterIntent) level.getContentIntent();
        assertEquals(MainActivity.class.getName(), click.getActivityClassName());
        assertEquals("level=5", click.getData());

        // Delivers that data under the Home hero-widget extra. Because the activity is started
        // from a receiver rather than an activity, Android requires FLAG_ACTIVITY_NEW_TASK on the
        // launch intent.
        game.sendBroadcast(new Intent(game, WidgetBroadcastReceiver.class)
                .putExtra("com.amazon.device.home.extra.HERO_WIDGET_DATA", click.getData()));
        shadowOf(game.getMainLooper()).idle();
        Intent launch = shadowOf(game.getApplication()).getNextStartedActivity();
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Resolving through the package manager checks which activity Android would really launch,
        // and Main is expected even though the widget intent names MainActivity.
        assertEquals(Main.class.getName(), game.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
    }

    @Test
    public void refusesDuplicatesAndUnknownGroupsAndClears()
    {
        widget.HeroWidget_Init();
        assertTrue(widget.HeroWidget_CreateGroup("Friends"));
        // A second create with the same group name returns false.
        assertFalse(widget.HeroWidget_CreateGroup("Friends"));
        assertTrue(widget.HeroWidget_CreateGroupEntry("Friends", "Ann", "a", "t", "http://img/a.png"));
        // The same primary text in the same group is refused even with different data, and an
        // entry for a group never created is refused too.
        assertFalse(widget.HeroWidget_CreateGroupEntry("Friends", "Ann", "b", "u", "http://img/b.png"));
        assertFalse(widget.HeroWidget_CreateGroupEntry("Levels", "Level 1", "c", "v", "http://img/c.png"));

        // Publishing right after ClearAll shows no groups at all, so clearing drops the groups
        // themselves and not just their entries.
        widget.HeroWidget_ClearAll();
        widget.HeroWidget_PubishWidget(null, null);
        assertTrue(published().isEmpty());
    }

    @Test
    public void sampleWidgetHasItsTwoGroups()
    {
        // The helper's sample content publishes Messages as the first group and a second group
        // holding three entries.
        HeroWidgetHelper.updateWidgetForContext(game);
        assertEquals("Messages", published().get(0).getGroupName());
        assertEquals(3, published().get(1).getListEntries().size());
    }
}
