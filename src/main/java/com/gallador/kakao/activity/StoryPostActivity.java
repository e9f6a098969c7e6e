/*
 * Shows a Kakao story-post screen built on BasePostStoryActivity, with the message field filled
 * from the "KakaoPrefs" preferences, and sends the story when postStory runs. onCreate sets the
 * inherited kakao field, builds a non-cancelable progress dialog and fills etContent. postStory
 * builds the image URI and a per-OS app action list, then posts them through a handler. The
 * handler shows the dialog on start and dismisses it on completion or error. It then reports to
 * native code through KakaoManager.s3eCallback under the story-post ID and finishes the activity.
 */
package com.gallador.kakao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.kakao.api.KakaoResponseHandler;
import com.kakao.api.story.BasePostStoryActivity;
import com.gallador.kakao.common.KakaoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StoryPostActivity extends BasePostStoryActivity
{
	private static final String LOG_TAG = "Kakao_StoryPostActivity_java";
	private static final String PREFS_FILENAME = "KakaoPrefs";
	private AlertDialog 			dialog;
	private boolean 				storyPostError;
	private KakaoResponseHandler 	storyPostResponseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// Assigned before super.onCreate, so the inherited kakao field is already set while the
    	// base class's onCreate runs.
    	kakao = KakaoManager.getKakao();
    	storyPostError = false;
        super.onCreate(savedInstanceState);
        
	    ProgressBar progressBar = new ProgressBar(getApplicationContext());
	    progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    progressBar.setPadding(10,10,10,10);
	    
	    // The dialog has no title or buttons, only the spinner view, and setCancelable(false)
	    // stops the back key from dismissing it while the post is in progress.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
	    dialog = builder.create();
	    dialog.setView(progressBar);
	    dialog.setCancelable(false);
	    
	    // Uses the same preferences file name as KakaoManager; the text comes from the
	    // "StoryMessage" key, and "default message" is used when that key is absent.
	    SharedPreferences prefs = getApplicationContext().getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);

	    String preLoadedMessage = prefs.getString("StoryMessage", "default message");

	    Log.d(LOG_TAG, "storyMessage: " + preLoadedMessage );
	    
	    etContent.setText(preLoadedMessage);
    }
    
	@Override
	public void postStory()
	{
		String executeUrl = "";
		String marketUrl = "";
		// The bitmap size is appended as query parameters, e.g. mediaPath "/sdcard/a.jpg" with a
		// 640x480 bitmap gives "/sdcard/a.jpg?width=640&height=480".
		String uriPath = this.mediaPath + "?width=" + bitmap.getWidth() + "&height=" + bitmap.getHeight();
		// Holds one map per OS, each with "os" and "executeurl" keys; the android entry takes
		// marketUrl and the ios entry takes executeUrl.
		ArrayList<Map<String, String>> appActionInfoList = new ArrayList<Map<String, String>>();
		Map<String, String> appActionInfoMap_android = new HashMap<String, String>();
		appActionInfoMap_android.put("os", "android");
		appActionInfoMap_android.put("executeurl", marketUrl);
		appActionInfoList.add(appActionInfoMap_android);
		Map<String, String> appActionInfoMap_iphone = new HashMap<String, String>();
		appActionInfoMap_iphone.put("os", "ios");
		appActionInfoMap_iphone.put("executeurl", executeUrl);
		appActionInfoList.add(appActionInfoMap_iphone);

		String message = etContent.getText().toString();
		// The checkbox state is passed unchanged to kakao.postStory as the permission argument.
		boolean permission = cbPermission.isChecked();

		storyPostResponseHandler = new KakaoResponseHandler(this.getApplicationContext())
		{
			@Override
			public void onStart()
			{
				super.onStart();
				if (!dialog.isShowing() || dialog.getWindow().isActive())
				{
					dialog.show();
				}
			}

			@Override
			public void onComplete(int httpStatus, int kakaoStatus, JSONObject jsonResponse)
			{
				if (dialog.isShowing() || dialog.getWindow().isActive())
				{
					dialog.dismiss();
				}
				
            	// storyPostError is a field set only in onError, so an error seen before this
            	// point turns the report into a failure.
            	if ( storyPostError == false )
            	{
            		Log.d(LOG_TAG, "KakaoResponseHandler StoryPost Successful, making callBack");
            		KakaoManager.s3eCallback(KakaoManager.MANAGER_ID_STORY_POST, KakaoManager.RESULT_CODE_SUCCESS);
            	}
            	else
            	{
            		Log.d(LOG_TAG, "KakaoResponseHandler Story post failed, making callBack");
            		KakaoManager.s3eCallback(KakaoManager.MANAGER_ID_STORY_POST, KakaoManager.RESULT_CODE_FAIL);
            	}
            	
            	StoryPostActivity.this.finish();
			}

			@Override
			public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse)
			{
				if (dialog.isShowing() || dialog.getWindow().isActive())
				{
					dialog.dismiss();
				}
				
				storyPostError = true;
				KakaoManager.s3eCallback(KakaoManager.MANAGER_ID_STORY_POST, KakaoManager.RESULT_CODE_FAIL);
				StoryPostActivity.this.finish();
			}
		};

		// The handler is kept in a field before the call; every reply path ends by calling
		// finish() on this activity.
		kakao.postStory(storyPostResponseHandler, message, uriPath, permission, appActionInfoList);
	}
}
