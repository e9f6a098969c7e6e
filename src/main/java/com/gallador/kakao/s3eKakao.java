/*
 * Java side of the Kakao extension, driven from native code. s3eKakaoStart must run first, because
 * it stores the loader activity as mContext and obtains the Kakao instance that the request
 * methods use. Each request gives the SDK an anonymous KakaoResponseHandler, which reports the
 * outcome through KakaoManager.s3eCallback or s3eCallbackWithString with a callback id from
 * Constants. The authenticated flag lives in KakaoManager: start sets it when both tokens are
 * known, and logout and unregister clear it. Tokens the caller leaves null are read from the
 * private KakaoPrefs file, which also holds the story message.
 */
package com.gallador.kakao;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.kakao.api.Kakao;
import com.kakao.api.KakaoResponseHandler;
import com.gallador.kakao.activity.StoryPostActivity;
import com.gallador.kakao.common.KakaoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class s3eKakao {
	/**
	 * Assigned only in s3eKakaoStart; the preference reads and the intent-launching methods depend
	 * on it, so they must run after start.
	 */
	private Context mContext;
	private static final String LOG_TAG = "s3eKakao_java";
	private static final String PREFS_FILENAME = "KakaoPrefs";
	private Kakao kakao;
	
	public s3eKakao() {

	}
	
	/**
	 * Hold the last JSON text sent to native code for user and friends info; each new response
	 * overwrites them.
	 */
	public static String localUserInfo;
	public static String friendsInfo;
	
	/**
	 * Each token passed as null falls back to the stored preference value. For example, a null
	 * accessToken with a given refreshToken uses the stored access token together with the given
	 * refresh token.
	 */
	public void s3eKakaoStart(String appKey, String appSecret, String redirectUri, String accessToken, String refreshToken) {
		Log.d(LOG_TAG, "s3eKakaoStart");
		
		Log.d(LOG_TAG, "Creating Context");
		
		// Must be set before the token lookups below, which read preferences through mContext.
		mContext = LoaderActivity.m_Activity;
		
		Log.d(LOG_TAG, "Calling getKakao from KakaoManager");
		
		String finalAccessToken;
		String finalRefreshToken;
		//first try to get the tokens from C++
		if(accessToken == null)
		{
			//no token passed, retrieve from preferences
			finalAccessToken = s3eKakaoGetAccessToken();
		}
		else
		{
			//use passed access token
			finalAccessToken = accessToken;
		}
		
		if(refreshToken == null )
		{
			//no token passed, retrieve from preferences
			finalRefreshToken = GetRefreshToken();
		}
		else
		{
			//use passed refresh token
			finalRefreshToken = refreshToken;
		}

		//start login, using tokens obtained from cpp, or if they were missing, from preferences.
		kakao = KakaoManager.getKakao(mContext, appKey, appSecret, redirectUri, finalAccessToken, finalRefreshToken);
		
		if(kakao != null) {
			Log.d(LOG_TAG, "Kakao start Success!");
			//if we have access and refresh tokens then we simply need to set that user is authenticated
			if((finalAccessToken != null) && (finalRefreshToken != null))
			{
				// The flag is set only when both tokens end up non-null; if either is missing,
				// whatever state KakaoManager already held is left unchanged.
				KakaoManager.setUserAuthenticated();
			}
		}
		else {
			Log.d(LOG_TAG, "Kakao start failed...***");
		}
		
		
		
		if(s3eKakaoIsUserAuthenticated()) {
			Log.d(LOG_TAG, "Kakao user is authenticated.");
		}
		else {
			Log.d(LOG_TAG, "Kakao user is not authenticated!");	
		}
	}
	
	public boolean s3eKakaoIsUserAuthenticated() {
		return KakaoManager.getUserAuthenticatedStatus();
	}
	
	/**
	 * Login runs in whichever activity handles this action; its outcome comes back later through
	 * the login callback, not from this method.
	 */
	public void s3eKakaoLogin() {
		Intent i = new Intent();
		
		i.setAction("com.gallador.kakao.KAKAO_LOGIN");
		mContext.startActivity(i);
	}

	public void s3eKakaoLoginGuest() {
	
	}
	
	public void s3eKakaoLogout() {
		// Cleared before the logout activity starts, so the status already reads false while
		// logout is still in progress.
		KakaoManager.clearUserAuthenticated();
		
		Intent i = new Intent();
		
		i.setAction("com.gallador.kakao.KAKAO_LOGOUT");
		mContext.startActivity(i);
	}
	
	public void s3eKakaoUnregisterAccount() {
		// Cleared before the server call, so the user reads as unauthenticated even when
		// unregister then reports ERR_FAILED.
		KakaoManager.clearUserAuthenticated();
		
		kakao.unregister(new KakaoResponseHandler(LoaderActivity.m_Activity)
		{
			@Override
			public void onComplete(int httpStatus, int kakaoStatus, JSONObject jsonResponse)
			{
				KakaoManager.s3eCallback(Constants.S3E_KAKAO_UNREGISTER_CALLBACK, Constants.S3E_KAKAO_ERR_NONE);
			}

			@Override
			public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse)
			{
				KakaoManager.s3eCallback(Constants.S3E_KAKAO_UNREGISTER_CALLBACK, Constants.S3E_KAKAO_ERR_FAILED);
			}
		});
	}
	
	public boolean s3eKakaoLinkAccount() {
		return false;
	}
	
	/**
	 * Rewrites user_id from a JSON number to its decimal string before the response goes to native
	 * code; for example, 12345 becomes "12345".
	 */
	public void s3eKakaoLocalUserInfo() {	
		kakao.localUser(new KakaoResponseHandler(LoaderActivity.m_Activity.getApplicationContext()) {

			@Override
			public void onComplete(int httpStatus, int kakaoStatus, JSONObject response) {

				try {
					// getLong throws if user_id is missing or not numeric; the catch only logs,
					// and the unchanged response is still reported with ERR_NONE.
					Long tempID = response.getLong("user_id");
					String s_ID = tempID.toString();
				
					Log.d(LOG_TAG, "tempID = " + tempID);
					Log.d(LOG_TAG, "s_ID = " + s_ID);
					
					response.put("user_id", s_ID);
					
					Log.d(LOG_TAG, "ID from json after conversion = " + response.getString("user_id"));
					
				}
				catch(JSONException e) {
					Log.e(LOG_TAG, "Exception is JSon: " + e.toString());
				}

				localUserInfo =  response.toString();
			
				Log.d(LOG_TAG, "localUserInfo: " + localUserInfo);

				KakaoManager.s3eCallbackWithString(Constants.S3E_KAKAO_LOCALUSERINFO_CALLBACK, localUserInfo, Constants.S3E_KAKAO_ERR_NONE);
			}

			@Override
			public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
				KakaoManager.s3eCallback(Constants.S3E_KAKAO_LOCALUSERINFO_CALLBACK, Constants.S3E_KAKAO_ERR_FAILED);
			}
		});
	}
	
	public void s3eKakaoFriendsInfo() {

		// Applies the same id-to-string conversion to app_friends_info and to friends_info, each
		// in its own try block. A missing or malformed first array therefore does not stop the
		// second from being converted, and the response is reported as successful either way.
		kakao.friends(new KakaoResponseHandler(LoaderActivity.m_Activity) {
			
			@Override
			public void onComplete(int httpStatus, int kakaoStatus, JSONObject response) {
				
				try {
					//iterate through all users who have this app
					JSONArray friendsObj;
					String s_ID;
					JSONObject temp;
								
					friendsObj = response.getJSONArray("app_friends_info");
					
					int count = friendsObj.length();
					for(int i = 0; i < count; i++) {
						
						// The cast expects each entry to be a JSON object; an exception partway
						// through leaves the remaining entries in that array unconverted.
						temp = (JSONObject)friendsObj.get(i);
						// Ids that are already strings are left as they are; only non-string ids
						// are read as a long and rewritten as their decimal string.
						if(temp.get("user_id").getClass() != String.class ) {
							Long tempID = temp.getLong("user_id");
							s_ID = tempID.toString();
							temp.put("user_id", s_ID);
						}
					}
				} //end try
				
				catch(JSONException err) {
					Log.e(LOG_TAG, "JSONException: " + err.toString());
				}
			
				
				try {
					//iterate through all users who don't have this app
					JSONArray friendsObj;
					String s_ID;
					JSONObject temp;
				
					friendsObj = response.getJSONArray("friends_info");
					int count = friendsObj.length();
						
					for(int i = 0; i < count; i++) {

						temp = (JSONObject)friendsObj.get(i);
						
						Log.d(LOG_TAG, "Class of friend object: " + temp.get("user_id").getClass().getName());
						
						// Same rule as the first array: ids that are already strings pass through
						// unchanged.
						if(temp.get("user_id").getClass() != String.class ) {
							Long tempID = temp.getLong("user_id");
							s_ID = tempID.toString();
							temp.put("user_id", s_ID);
						}
					}
				} //end try
				
				catch(JSONException err) {
					Log.e(LOG_TAG, "JSONException: " + err.toString());		
				}
				
				
				friendsInfo =  response.toString();
				
				KakaoManager.s3eCallbackWithString(Constants.S3E_KAKAO_FRIENDSINFO_CALLBACK, friendsInfo, Constants.S3E_KAKAO_ERR_NONE);
			}

			@Override
			public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
				
				KakaoManager.s3eCallback(Constants.S3E_KAKAO_FRIENDSINFO_CALLBACK, Constants.S3E_KAKAO_ERR_FAILED);

			}
		});
	}
	
	/**
	 * Sends messageText to userId with two execution-parameter entries, one for android phones and
	 * one for ios phones, both carrying the same executeurl query string.
	 */
	public void s3eKakaoSendMessage(String messageText, String userId, String appExecUrl)
	{
		Log.d(LOG_TAG, "messageText: " + messageText);
		Log.d(LOG_TAG, "user ID: : " + userId);
		
		//create dummy execution parameters
		
		ArrayList<Map<String, String>> executionParams = new ArrayList<Map<String, String>>();
		
		Map<String,String> androidExParams = new HashMap<String,String>();
		androidExParams.put("os", "android");
		androidExParams.put("devicetype", "phone");
		androidExParams.put("executeurl", "key1=value1&key2=value2");
		executionParams.add(androidExParams);
		
		Map<String,String> iOSExParams = new HashMap<String,String>();
		iOSExParams.put("os", "ios");
		iOSExParams.put("devicetype", "phone");
		iOSExParams.put("executeurl", "key1=value1&key2=value2");
		executionParams.add(iOSExParams);
		
		
		kakao.sendMessage(LoaderActivity.m_Activity.getApplicationContext(), new KakaoResponseHandler(LoaderActivity.m_Activity.getApplicationContext()) {

			
		    @Override
		    public void onComplete(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
		    	Log.d(LOG_TAG, "KakaoResponseHandler Message Successful, making callBack");
		    	KakaoManager.s3eCallback(Constants.S3E_KAKAO_SENDMESSAGE_CALLBACK, Constants.S3E_KAKAO_ERR_NONE); 
		    }

		    @Override
		    public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
		    	Log.d(LOG_TAG, "onError, oh dear!");
		    	Log.d(LOG_TAG, "KakaoResponseHandler Message failed, making callBack");
		    
		    	//some android-specific error codes, passed on as their own result values
		    	if(kakaoStatus == -17) {
		    		// kakaoStatus -17 is reported as result 5 and -16 as result 6, both outside
		    		// the Constants error codes; any other status reports ERR_FAILED.
		    		KakaoManager.s3eCallback(Constants.S3E_KAKAO_SENDMESSAGE_CALLBACK, 5); 
		    	}
		    	else if (kakaoStatus == -16) {
		    		KakaoManager.s3eCallback(Constants.S3E_KAKAO_SENDMESSAGE_CALLBACK, 6);     		
		       	}
		    	else {
		    		KakaoManager.s3eCallback(Constants.S3E_KAKAO_SENDMESSAGE_CALLBACK, Constants.S3E_KAKAO_ERR_FAILED); 
		    	}
		    }
		}, userId, false, messageText, executionParams);
	}	

	/**
	 * The message is not passed to startPostStoryActivity; it is stored in KakaoPrefs under
	 * StoryMessage, and commit finishes that write before the story activity is launched.
	 */
	public void s3eKakaoPostStory(String message, byte[] buffer, int bufferSize) {
		
		
		//Objects required by kakao.startPostStoryActivity
		KakaoResponseHandler responseHandler = new KakaoResponseHandler(LoaderActivity.m_Activity.getApplicationContext()) {

			
		    @Override
		    public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
		    }

		    @Override
		    public void onComplete(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
		    	
		    }
		};
		
		
		//write string to preferences
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("StoryMessage", message);
		editor.commit();
		 
		
		//Convert encoded image data to bitmap
	    Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, bufferSize);
		
	    
		kakao.startPostStoryActivity(responseHandler, LoaderActivity.m_Activity, StoryPostActivity.class, bitmap);
		
	}
	/**
	 * Returns null when no access token has been stored; the log records only whether a token was
	 * found, never its value.
	 */
	public String s3eKakaoGetAccessToken() {
		SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
		String access_token = prefs.getString("access_token", null);
		Log.d(LOG_TAG, "s3eKakaoGetAccessToken(): access_token from prefs present: " + (access_token != null));
		return access_token;
	}
	/**
	 * Same lookup as the access token, using the refresh_token key, and it likewise returns null
	 * when nothing is stored.
	 */
	private String GetRefreshToken() {
		SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
		String refresh_token = prefs.getString("refresh_token", null);
		Log.d(LOG_TAG, "GetRefreshToken(): refresh_token from prefs present: " + (refresh_token != null));
		return refresh_token;
	}
	
	public void s3eKakaoSendPaymentInfo(String currency, float cost) {
		
		// The platform is fixed as google and the cost is boxed to a Float for the SDK call; the
		// outcome is only logged and is never reported to native code.
		String platform = "google";
		Float price = cost;
		
		Log.d(LOG_TAG, "s3eKakaoSendPaymentInfo(): start");
		Log.d(LOG_TAG, "Price: " + price + ", Currency: " + currency + ", Platform: " + platform);
		kakao.sendPaymentInfo(
				new KakaoResponseHandler(LoaderActivity.m_Activity.getApplicationContext()) {
					@Override
					protected void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
						Log.d(LOG_TAG, "s3eKakaoSendPaymentInfo(): failed!");
						
					}
					@Override
					protected void onComplete(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
						Log.d(LOG_TAG, "s3eKakaoSendPaymentInfo(): success!");
					}
				},
				platform,
				price,
				currency
				);
	}
	
} //end class
