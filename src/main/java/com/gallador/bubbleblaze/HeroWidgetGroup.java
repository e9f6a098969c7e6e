/*
 * Stores one named group of widget entries keyed by title, in creation order, which
 * HeroWidgetManager reads back when it publishes.
 */
package com.gallador.bubbleblaze;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

class HeroWidgetGroup
{
	private String mName;
	private Map<String, HeroWidgetGroupEntry> mListEntryMap;
	
	public HeroWidgetGroup(String name)
	{
		mName = name;
		mListEntryMap = new LinkedHashMap<String, HeroWidgetGroupEntry>();
	}
	
	public void ClearAll()
	{
		mListEntryMap.clear();
	}
	
	public String GetName()
	{
		return mName;
	}
	
	//return true if create list entry success
	public boolean CreateEntry(String title, String text, String imageUri, String userString)
	{
		boolean isSuccess = false;
		// A repeated title is rejected and returns false, leaving the first entry with that title
		// unchanged.
		if (!mListEntryMap.containsKey(title))
		{
			//create entry
			HeroWidgetGroupEntry entry = new HeroWidgetGroupEntry(title, text, imageUri, userString);
			//store it
			mListEntryMap.put(title, entry);
			
			isSuccess = true;
		}
		return isSuccess;
	}
	
	public Collection<HeroWidgetGroupEntry> GetGroupEntries()
	{
		// Returns the map's live values view in insertion order, so ClearAll empties it too.
		return mListEntryMap.values();
	}
	
}
