/*
 * Carries one entry's title, text, image URI and user string; the fields are set only by the
 * constructor and are read through getters when the widget is published.
 */
package com.gallador.bubbleblaze;

class HeroWidgetGroupEntry 
{
	private String mTitle;
	private String mText;
	private String mImageUri;
	
	private String mUserString;
	
	public HeroWidgetGroupEntry(String title, String text, String imageUri, String userString)
	{
		mTitle = title;
		mText = text;
		mImageUri = imageUri;
		mUserString = userString;
	}
	
	public String GetTitle()
	{ 
		return mTitle; 
	}
	
	public String GetText()
	{
		return mText;
	}
	
	public String GetImageUri()
	{
		return mImageUri;
	}
	
	public String GetUserString()
	{
		return mUserString;
	}
	
}
