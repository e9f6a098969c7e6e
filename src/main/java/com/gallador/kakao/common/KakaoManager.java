/*
 * Keeps one process-wide Kakao instance and an authenticated flag in static fields, and forwards
 * result codes to native code. The six-argument getKakao builds the instance on its first call. It
 * adds a token listener that copies tokens into "KakaoPrefs", restores the saved tokens and then
 * applies the caller's tokens. Later calls return the same instance and ignore their arguments.
 * The no-argument getKakao, used by the activities, only returns what that call stored.
 * s3eCallback and s3eCallbackWithString pass a manager ID and result code straight to the native
 * methods.
 */
package com.gallador.kakao.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.kakao.api.Kakao;

public class KakaoManager
{
	private static final String LOG_TAG = "KAKAO_MANAGER";
	private static final String PREFS_FILENAME = "KakaoPrefs";
	
	// Callback ID Definitions
	public static final int MANAGER_ID_LOGOUT = 3;
	/**
	 * These IDs are passed as the first argument to the native callback, so native code can tell
	 * which operation a result belongs to.
	 */
	public static final int MANAGER_ID_STORY_POST = 8;
	
	// Result Code Definitions
	public static final int RESULT_CODE_SUCCESS = 0;
	public static final int RESULT_CODE_FAIL = 1;

	/**
	 * Declared native: the body comes from a native library loaded at run time, not from Java.
	 */
	public native static void native_s3eCallback(int callbackID, int resultCode);
	public native static void native_s3eCallbackWithString(int callbackID, String resultString, int resultCode);

	/**
	 * Stays null until the six-argument getKakao succeeds; nothing here sets it back to null.
	 */
	private static Kakao kakao = null;
	private static boolean userAuthenticated = false;

	public static Kakao getKakao(Context context, String kakaoKey, String kakaoSecret, String urlScheme, String accessToken, String refreshToken)
	{
		if(kakao != null)
		{
			return kakao;
		}
		else
		{
			try
			{
    			// If construction throws, kakao stays null and null is returned as failure.
    			kakao = new Kakao(context, kakaoKey, kakaoSecret, urlScheme);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
	
			final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
	
			Kakao.KakaoTokenListener listener =
					new Kakao.KakaoTokenListener()
					{
						@Override
						public void onSetTokens(String accessToken, String refreshToken)
						{
							// Tokens are saved only when both are non-empty; otherwise both keys
							// are removed, so this listener never leaves just one of them stored.
							if (!TextUtils.isEmpty(accessToken)
									&& !TextUtils.isEmpty(refreshToken))
							{
								prefs.edit()
										.putString("access_token", accessToken)
										.putString("refresh_token", refreshToken)
										.commit();
							}
							else
							{
								prefs.edit()
										.remove("access_token")
										.remove("refresh_token")
										.commit();
							}
						}
					};
	
			kakao.setTokenListener(listener);
	
			// Tokens saved earlier are applied first; they are null when the keys are absent.
			String a_token = prefs.getString("access_token", null);
			String r_token = prefs.getString("refresh_token", null);
	
			kakao.setTokens(a_token, r_token);
	
			// Applied second, so the tokens the caller passed in are set after the saved ones.
			kakao.setTokens(accessToken, refreshToken);
	
			return kakao;
		}
	}
	
	public static Kakao getKakao()
	{
		if(kakao != null)
		{
			return kakao;
		}
		else
		{
			Log.e(LOG_TAG, "Kakao is Null in getKakao()");
			return null;
		}
	}
	
	// Method to easily hide some boilerplate from calls to native_s3eCallback function above
	public static void s3eCallback(int managerID, int resultCode)
	{
		native_s3eCallback(managerID, resultCode);
	}
	
	// Method to easily hide some boilerplate from calls to native_s3eCallbackWithString function above
	public static void s3eCallbackWithString(int managerID, String resultStr, int resultCode)
	{
		native_s3eCallbackWithString(managerID, resultStr, resultCode);
	}
	
	/**
	 * This flag is separate from the Kakao tokens; it changes only through these setters and is
	 * read through getUserAuthenticatedStatus.
	 */
	public static void setUserAuthenticated()
	{
		userAuthenticated = true;
	}
	
	public static void clearUserAuthenticated()
	{
		userAuthenticated = false;
	}
	
	public static boolean getUserAuthenticatedStatus()
	{
		return userAuthenticated;
	}
}
