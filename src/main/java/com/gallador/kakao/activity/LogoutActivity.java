/*
 * Logs the user out of Kakao as soon as the activity starts, reports the outcome to native code
 * through KakaoManager.s3eCallback under the logout ID, then closes itself. onCreate takes the
 * shared Kakao instance that KakaoManager built earlier, makes a response handler and starts the
 * logout. onActivityResult passes results from any activity Kakao opened back into that same
 * handler. The handler's onError and onComplete share the logoutError field, so onComplete reports
 * failure if an error was seen first.
 */
package com.gallador.kakao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.kakao.api.Kakao;
import com.kakao.api.KakaoResponseHandler;
import com.gallador.kakao.common.KakaoManager;

import org.json.JSONObject;

public class LogoutActivity extends Activity
{
	private static final String LOG_TAG = "Kakao_LogoutActivity_java";
	/**
	 * Starts false in onCreate and is set only by onError; onComplete reads it to choose between
	 * the success and fail codes.
	 */
	private boolean logoutError;
	private KakaoResponseHandler logoutResponseHandler;
	private Kakao kakao;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        logoutError = false;
        
        // The no-argument getKakao only returns the instance stored by the six-argument overload;
        // if that never ran, it logs an error and gives back null.
        kakao = KakaoManager.getKakao();
        
        if (kakao != null)
        {
        	Log.d(LOG_TAG, "Kakao object received, not null, SUCCESS");

        }
        else
        {
        	Log.d(LOG_TAG, "Kakao object is null, much sadness.");
        }
        
        logoutResponseHandler = new KakaoResponseHandler(this.getApplicationContext())
        {
            @Override
            public void onStart() {
            	Log.d(LOG_TAG, "KakaoResponseHandler onStart");
                super.onStart();
            }

            @Override
            public void onComplete(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
            	Log.d(LOG_TAG, "KakaoResponseHandler onComplete");
            	
            	if ( logoutError == false )
            	{
            		Log.d(LOG_TAG, "KakaoResponseHandler Logout Successful, making callBack");
            		KakaoManager.s3eCallback(KakaoManager.MANAGER_ID_LOGOUT, KakaoManager.RESULT_CODE_SUCCESS);
            	}
            	else
            	{
            		Log.d(LOG_TAG, "KakaoResponseHandler Logout Failed, making callBack");
            		KakaoManager.s3eCallback(KakaoManager.MANAGER_ID_LOGOUT, KakaoManager.RESULT_CODE_FAIL);
            	}
            	
            	LogoutActivity.this.finish();
            }

            @Override
            public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
            	logoutError = true;
            	Log.e(LOG_TAG, "KakaoResponseHandler onError");
            	KakaoManager.s3eCallback(KakaoManager.MANAGER_ID_LOGOUT, KakaoManager.RESULT_CODE_FAIL);
            	LogoutActivity.this.finish();
            }
        };
        
        // The handler's onComplete and onError each send one result code and then call finish().
        kakao.logout(logoutResponseHandler);
    }
    
	/**
	 * The same handler is passed here so that a result coming back from a Kakao-launched screen
	 * completes this logout flow and its callback.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// A response from Kakao was received
		kakao.onActivityResult(requestCode, resultCode, data, this, logoutResponseHandler);
	}
}
