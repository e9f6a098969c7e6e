/*
 * Gives callers a thin front over HeroWidgetManager. Each instance method forwards to one manager
 * built from the given context, so groups and entries added here persist until ClearAll and reach
 * the widget only when PubishWidget is called. A group must be created before entries are added to
 * it, since entry creation fails for an unknown group. Separately, two static methods build and
 * send a fixed two-group widget through HomeManager without touching the manager's state.
 */
package com.gallador.bubbleblaze;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.amazon.device.home.GroupedListHeroWidget;
import com.amazon.device.home.GroupedListHeroWidget.Group;
import com.amazon.device.home.GroupedListHeroWidget.ListEntry;
import com.amazon.device.home.HeroWidgetActivityStarterIntent;
import com.amazon.device.home.HeroWidgetIntent;
import com.amazon.device.home.HomeManager;
import com.gallador.mainactivity.MainActivity;

import java.util.LinkedList;
import java.util.List;

public class HeroWidgetHelper 
{
	private static final String TAG = "HeroWidget EDK class";
	
	/**
	 * Owned by this helper; all stored groups and entries live inside it.
	 */
	private HeroWidgetManager mHeroWidgetManager;
	
	public HeroWidgetHelper(Context context)
	{
		mHeroWidgetManager = new HeroWidgetManager(context);
	}
	
	public void ClearAll()
	{
		mHeroWidgetManager.ClearAll();
	}
	
	public boolean CreateGroup(String groupName)
	{
		return mHeroWidgetManager.CreateGroup(groupName);
	}
	
	public boolean CreateGroupEntry(String groupName, String title, String text, String imageUri, String userString)
	{
		// Returns false when the group was never created or the title already exists in it.
		return mHeroWidgetManager.CreateGroupEntry(groupName, title, text, imageUri, userString);
	}
	
	public void PubishWidget()
	{
		mHeroWidgetManager.PubishWidget();
	}
	
	
	//test
	public static void updateWidgetForContext(Context context) 
	{
        	Log.d(TAG, "homeManager.updateWidgetForContext");
        	
            final HomeManager homeManager = HomeManager.getInstance(context);
            
            // Assembles the widget by hand rather than through HeroWidgetManager, so nothing
            // stored by CreateGroup or CreateGroupEntry appears in it.
            final GroupedListHeroWidget widgetData = new GroupedListHeroWidget();

            //Create entry for "Messages" Group
            List<ListEntry> messageEntries = new LinkedList<ListEntry>();

            // Entries built directly here get no content intent, unlike those from makeEntry.
            final ListEntry e1 = new ListEntry(context);          
            e1.setPrimaryText("Adam sent 3 airstrikes.  New2!!");
            e1.setPrimaryIcon(Uri.parse("https://media.example/content/share_playing.png"));
            e1.setSecondaryText("\"Good luck on level 5\"");                                 	
            messageEntries.add(e1);

            final ListEntry e2 = new ListEntry(context);            
            e2.setPrimaryText("Sarge sent 3 reinforcements. New2!!");
            e2.setPrimaryIcon(Uri.parse("https://media.example/achievements/Achievements-18.png"));            
            messageEntries.add(e2);

            final Group messageGroup = new Group();
            messageGroup.setGroupName("Messages");
            messageGroup.setListEntries(messageEntries);

            //Create entry for "Achievement Progress" Group
            List<ListEntry> achievementProgressEntries = new LinkedList<ListEntry>();

            // Each progress entry pairs a fixed title with a secondary text such as 900/1000 and
            // an icon URI, via makeEntry.
            achievementProgressEntries.add(makeEntry(context,"Bubble Blaze New2!!", "900/1000","https://media.example/content/share_unlocked_forest.png"));
            achievementProgressEntries.add(makeEntry(context,"Bubble Blaze New2!!", "18/30","https://media.example/content/share_unlocked_hauntedhill.png"));
            achievementProgressEntries.add(makeEntry(context,"Bubble Blaze New2!!", "31/50","https://media.example/content/share_unlocked_beach.png"));

            final Group achievementProgressGroup = new Group();
            achievementProgressGroup.setGroupName("Achievement Progress");
            achievementProgressGroup.setListEntries(achievementProgressEntries);

            // Add groups to widget
            List<Group> groups = new LinkedList<Group>();
            // Messages is added before Achievement Progress, so setGroups receives them in that
            // order.
            groups.add(messageGroup);
            groups.add(achievementProgressGroup);

            widgetData.setGroups(groups);

            // Sends the whole assembled widget in one call, after every group is attached.
            homeManager.updateWidget(widgetData);         
            Log.d(TAG, "homeManager.updateWidget(widget)");
    }
	
	static ListEntry makeEntry(Context context, String primary, String secondary, String image)
	{
		// Every entry gets an intent naming MainActivity by class name but, unlike MakeListEntry
		// in HeroWidgetManager, no data string and no star rating.
		final HeroWidgetIntent intent = new HeroWidgetActivityStarterIntent(MainActivity.class.getName());
		final ListEntry newEntry = new ListEntry(context);
		newEntry.setContentIntent(intent);
		newEntry.setPrimaryIcon(Uri.parse(image));
		newEntry.setPrimaryText(primary);
		newEntry.setSecondaryText(secondary);

		return newEntry;
	}
}
