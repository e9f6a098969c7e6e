/*
 * Integer codes for the Kakao bridge: callback ids passed as the first argument to KakaoManager's
 * callback methods, and the result codes passed along with them.
 */
package com.gallador.kakao;

public class Constants {
	public static final int S3E_KAKAO_LOGIN_CALLBACK = 0;
	public static final int S3E_KAKAO_LOGOUT_CALLBACK = 3;
	public static final int S3E_KAKAO_LOGINGUEST_CALLBACK = 1;
	public static final int S3E_KAKAO_UNREGISTER_CALLBACK = 4;
	public static final int S3E_KAKAO_LOGINTOKENS_CALLBACK = 2;
	public static final int S3E_KAKAO_LOCALUSERINFO_CALLBACK = 5;
	public static final int S3E_KAKAO_FRIENDSINFO_CALLBACK = 6;
	public static final int S3E_KAKAO_SENDMESSAGE_CALLBACK = 7;
	public static final int S3E_KAKAO_POSTSTORY_CALLBACK = 8;
	
	/**
	 * Equals the number of callback ids above, which run from 0 to 8 with no gaps.
	 */
	public static final int S3E_KAKAO_CALLBACK_MAX= 9;
	
	public static final int S3E_KAKAO_ERR_NONE = 0; 
	public static final int S3E_KAKAO_ERR_FAILED = 1;
	public static final int S3E_KAKAO_ERR_UNKNOWN = 2;
	
	
}
