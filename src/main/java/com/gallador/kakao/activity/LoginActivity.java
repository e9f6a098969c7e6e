/*
 * Runs a Kakao login when the activity is created. onCreate takes the shared Kakao instance from
 * KakaoManager, builds one response handler and starts kakao.login with it. onActivityResult hands
 * results from activities opened during login back to the SDK with that same handler. On success
 * the handler marks the user authenticated and reports the login callback with ERR_NONE; on error
 * it reports ERR_FAILED. In both cases the activity then finishes.
 */
package com.gallador.kakao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.kakao.api.Kakao;
import com.kakao.api.KakaoResponseHandler;
import com.gallador.kakao.Constants;
import com.gallador.kakao.common.KakaoManager;

import org.json.JSONObject;

public class LoginActivity extends Activity {

	private Kakao kakao;
	private boolean loginError;
    private static final String LOG_TAG = "Kakao_LoginActivity_java";
    public static native void native_onLoginSuccess();
    public static native void  native_onLoginFailed();
    
    /**
     * Kept in a field so that onActivityResult passes the same handler that the login was started
     * with.
     */
    private KakaoResponseHandler loginResponseHandler;
	
    public LoginActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        loginError = false;
        
        kakao = KakaoManager.getKakao();
       
        if (kakao != null) {
        	Log.d(LOG_TAG, "Kakao object received, not null, SUCCESS");
        }
        else {
        	Log.d(LOG_TAG, "Kakao object is null, much sadness.");
        }
        
        loginResponseHandler = new KakaoResponseHandler(this.getApplicationContext()) {

        	@Override
        	public void onStart() {
        		super.onStart();
        	}
        	
            @Override
            public void onComplete(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
            	
            	// Set before the callback, so anything that checks the status in response to it
            	// already sees the user as authenticated.
            	KakaoManager.setUserAuthenticated();
            	
            	Log.d(LOG_TAG, "KakaoResponseHandler Login Successful, making callBack");
            	KakaoManager.s3eCallback(Constants.S3E_KAKAO_LOGIN_CALLBACK, Constants.S3E_KAKAO_ERR_NONE);
            	// Finishing returns control to the launching activity; the outcome reaches native
            	// code only through the callback.
            	LoginActivity.this.finish();
            }

            @Override
            public void onError(int httpStatus, int kakaoStatus, JSONObject jsonResponse) {
            	Log.d(LOG_TAG, "KakaoResponseHandler Login Failed, making callBack");
            	KakaoManager.s3eCallback(Constants.S3E_KAKAO_LOGIN_CALLBACK, Constants.S3E_KAKAO_ERR_FAILED);
            	LoginActivity.this.finish();
            }
        };
        
        kakao.login(this, loginResponseHandler);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	
    	// Results from activities opened by the login flow are forwarded to the SDK together with
    	// the original login handler.
    	kakao.onActivityResult(requestCode, resultCode, intent, this, loginResponseHandler);
    	
    }
}
