/*
 * Keeps widget groups and their entries in memory and turns them into a widget on request. Groups
 * are created by name, and entries are added to an existing group. PubishWidget walks every group
 * and entry in creation order, converts each stored entry into a list entry and sends the complete
 * set through HomeManager. Nothing reaches the widget between publishes, and ClearAll drops all
 * stored groups.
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
import com.gallador.mainactivity.WidgetBroadcastReceiver;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class HeroWidgetManager 
{
	private static final String TAG = "HeroWidgetManager class";
	
	private static final String WIDGET_BROADCAST_RECEIVER = WidgetBroadcastReceiver.class.getName();
	
	private Context mContext;
	/**
	 * LinkedHashMap keyed by group name, so published groups keep their creation order.
	 */
	private Map<String,HeroWidgetGroup> mWidgetGroupMap;
	
	public HeroWidgetManager(Context context)
	{
		mContext = context;
		mWidgetGroupMap = new LinkedHashMap<String, HeroWidgetGroup>();
	}
	
	public void ClearAll()
	{
		//clear all groups
		for (HeroWidgetGroup group : mWidgetGroupMap.values())
		{
			// Each group's entries are cleared before the map itself is emptied.
			group.ClearAll();
		}
		mWidgetGroupMap.clear();
	}
	
	public boolean CreateGroup(String groupName)
	{
		boolean isSuccess = false;
		// A name already in use returns false and keeps the existing group and its entries.
		if (!mWidgetGroupMap.containsKey(groupName))
		{
			HeroWidgetGroup group = new HeroWidgetGroup(groupName);
			mWidgetGroupMap.put(groupName, group);
			isSuccess = true;			
		}
		return isSuccess;
	}
	
	public boolean CreateGroupEntry(String groupName, String title, String text, String imageUri, String userString)
	{
		boolean isSuccess = false;
		// Returns false for an unknown group; otherwise the group's own title check decides.
		if (mWidgetGroupMap.containsKey(groupName))
		{
			HeroWidgetGroup group = mWidgetGroupMap.get(groupName);
			isSuccess = group.CreateEntry(title, text, imageUri, userString);
		}
		return isSuccess;
	}
	
	
	public void PubishWidget()
	{
		// Rebuilt from scratch on every call, so each publish reflects exactly the groups and
		// entries currently stored.
		List<GroupedListHeroWidget.Group> groups = new LinkedList<GroupedListHeroWidget.Group>();
		
		//build groups
		for (HeroWidgetGroup widgetGroup : mWidgetGroupMap.values())
		{
			String groupName = widgetGroup.GetName();			
			Log.d(TAG, String.format("groupName: %s", groupName));
			
			//build list entry
			List<ListEntry> listEntries = new LinkedList<ListEntry>();
			for (HeroWidgetGroupEntry groupEntry : widgetGroup.GetGroupEntries())
			{				
				String title = groupEntry.GetTitle();
				String text = groupEntry.GetText();
				String imageUri = groupEntry.GetImageUri();
				String userString = groupEntry.GetUserString();
				Log.d(TAG, String.format("groupEntry: %s %s %s %s", title, text, imageUri, userString));
				
				ListEntry listEntry = MakeListEntry(title, text, imageUri, userString);
				listEntries.add(listEntry);				
			}
			
			Group group = new Group();
			group.setGroupName(groupName);
			// A group with no entries is still added, with an empty list.
			group.setListEntries(listEntries);
			
			groups.add(group);
		}
		
		//publish widget
		GroupedListHeroWidget widgetData = new GroupedListHeroWidget();
        widgetData.setGroups(groups);
        HomeManager homeManager = HomeManager.getInstance(mContext);
        homeManager.updateWidget(widgetData);
	}
	
	private ListEntry MakeListEntry(String title, String text, String imageUri, String userString)
	{
		ListEntry listEntry = new ListEntry(mContext);
		
		Log.d(TAG, "MAIN ACTIVITY NAME: " + MainActivity.class.getName());
		HeroWidgetIntent intent = new HeroWidgetActivityStarterIntent(MainActivity.class.getName());
		// The user string is attached as the intent's data rather than shown as text.
		intent.setData(userString);
		
		listEntry.setContentIntent(intent);
		listEntry.setPrimaryIcon(Uri.parse(imageUri));
		listEntry.setPrimaryText(title);
		listEntry.setSecondaryText(text);
		// Every entry gets the same fixed star rating of 2.5.
		listEntry.setStarRating(2.5f);
		
		return listEntry;
	}
}
