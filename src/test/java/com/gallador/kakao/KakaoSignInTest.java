/*
 * Covers s3eKakao sign-in against the account that KakaoGame.start gives the Kakao service. It
 * checks login through LoginActivity and tokens stored in the KakaoPrefs preferences. It also
 * checks token reuse after a simulated process restart, logout through LogoutActivity, unregister,
 * and refusals when no account exists. Results arrive as s3eCallback lines in call order, where
 * the second number is 0 on success and 1 on failure in these cases.
 */
package com.gallador.kakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.gallador.bubbleblaze.Main;
import com.gallador.kakao.activity.LoginActivity;
import com.gallador.kakao.activity.LogoutActivity;
import com.ideaworks3d.marmalade.NativeLog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KakaoSignInTest
{
    private final s3eKakao kakao = new s3eKakao();

    /**
     * Reads the private KakaoPrefs file, where the tests expect tokens to be written and removed.
     */
    private static SharedPreferences prefs(Main game)
    {
        return game.getSharedPreferences("KakaoPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void newUserLogsInStartsAgainLogsOut() throws Exception
    {
        Main game = KakaoGame.start(KakaoGame.USER, null);
        // Null tokens are passed, so authentication depends only on what is stored, and nothing is
        // stored yet.
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", null, null);
        assertFalse(kakao.s3eKakaoIsUserAuthenticated());

        kakao.s3eKakaoLogin();
        // Runs the activity that login started; it must be a LoginActivity that finishes itself,
        // leaving the user authenticated with both tokens saved.
        Activity login = KakaoGame.runStartedActivity(game);
        assertTrue(login instanceof LoginActivity && login.isFinishing());
        assertTrue(kakao.s3eKakaoIsUserAuthenticated());
        String access = prefs(game).getString("access_token", null);
        assertNotNull(access);
        assertNotNull(prefs(game).getString("refresh_token", null));

        // Drops the static sign-in state, so the next start has to authenticate from the saved
        // preferences and return the same access token.
        KakaoGame.restartProcess();
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", null, null);
        assertTrue(kakao.s3eKakaoIsUserAuthenticated());
        assertEquals(access, kakao.s3eKakaoGetAccessToken());

        kakao.s3eKakaoLogout();
        assertFalse(kakao.s3eKakaoIsUserAuthenticated());
        // Logout signs the user out immediately, starts LogoutActivity and removes the stored
        // access token.
        assertTrue(KakaoGame.runStartedActivity(game) instanceof LogoutActivity);
        assertFalse(prefs(game).contains("access_token"));
        kakao.s3eKakaoUnregisterAccount();

        // Ids 0, 3 and 4 belong to login, logout and unregister; unregister after logout reports 1
        // here, whereas the stored-token test below expects 0.
        assertEquals(List.of("native_s3eCallback(0, 0)", "native_s3eCallback(3, 0)", "native_s3eCallback(4, 1)"), NativeLog.lines());
    }

    @Test
    public void storedTokensSignInAndUnregister() throws Exception
    {
        Main game = KakaoGame.start(KakaoGame.USER, null);
        // Tokens are saved before start, and commit writes them synchronously, so start sees them.
        prefs(game).edit().putString("access_token", "stored-access").putString("refresh_token", "stored-refresh").commit();
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", null, null);
        assertTrue(kakao.s3eKakaoIsUserAuthenticated());

        kakao.s3eKakaoUnregisterAccount();
        assertEquals(List.of("native_s3eCallback(4, 0)"), NativeLog.lines());
        // Unregister also removes the stored refresh token.
        assertFalse(prefs(game).contains("refresh_token"));
    }

    @Test
    public void serviceRefusesLoginWithoutAccountAndLogoutWhenSignedOut() throws Exception
    {
        // With no account, the login activity runs but the user stays unauthenticated, and the
        // logout activity finishes at once.
        Main game = KakaoGame.start(null, null);
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", null, null);
        kakao.s3eKakaoLogin();
        KakaoGame.runStartedActivity(game);
        assertFalse(kakao.s3eKakaoIsUserAuthenticated());
        kakao.s3eKakaoLogout();
        assertTrue(KakaoGame.runStartedActivity(game).isFinishing());

        // Only the two failures are reported, for ids 0 and 3, each with result 1.
        assertEquals(List.of("native_s3eCallback(0, 1)", "native_s3eCallback(3, 1)"), NativeLog.lines());
    }
}
