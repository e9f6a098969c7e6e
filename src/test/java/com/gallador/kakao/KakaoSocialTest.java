/*
 * Checks s3eKakao's profile, friends, message and payment calls against a Kakao account built from
 * JSON, with tokens passed directly to s3eKakaoStart. Profile and friends results arrive as JSON
 * inside string-callback lines with ids 5 and 6, and message results as plain callbacks with id 7.
 * The payment request is read back from Kakao.getLastRequest(). A user id given as a long, an int
 * or a string must always reach the native side as a string.
 */
package com.gallador.kakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ideaworks3d.marmalade.NativeLog;
import com.kakao.api.Kakao;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KakaoSocialTest
{
    private final s3eKakao kakao = new s3eKakao();

    /**
     * Two friends with the app, one with a long id and one with a string id, plus one friend
     * without the app, under the two keys the friends callback returns.
     */
    private static JSONObject friends() throws Exception
    {
        JSONArray withApp = new JSONArray()
                .put(KakaoGame.json("{\"nickname\":\"Jun\"}", "user_id", 88000000001L))
                .put(KakaoGame.json("{\"nickname\":\"Hana\"}", "user_id", "88000000002"));
        JSONArray without = new JSONArray().put(KakaoGame.json("{\"nickname\":\"Sora\"}", "user_id", 88000000003L));
        return new JSONObject().put("app_friends_info", withApp).put("friends_info", without);
    }

    /** The JSON of the native side's line at index, which must report success for callbackId. */
    private static JSONObject reported(int index, int callbackId) throws Exception
    {
        // A line looks like native_s3eCallbackWithString(6, {...}, 0), and the JSON is the part
        // between that prefix and the trailing , 0).
        String line = NativeLog.lines().get(index);
        String start = "native_s3eCallbackWithString(" + callbackId + ", ";
        // The line itself is the assertion message, so a failure shows what was actually reported,
        // such as a wrong id or result 1.
        assertTrue(line, line.startsWith(start) && line.endsWith(", 0)"));
        return new JSONObject(line.substring(start.length(), line.length() - ", 0)".length()));
    }

    @Test
    public void signedInUserReadsProfileFriendsMessagesAndPays() throws Exception
    {
        KakaoGame.start(KakaoGame.USER, friends());
        // Both tokens are passed, so every call below runs signed in.
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", "access", "refresh");

        kakao.s3eKakaoLocalUserInfo();
        kakao.s3eKakaoFriendsInfo();
        kakao.s3eKakaoSendMessage("Help me on level 5!", "88000000003", "level=5");
        // 12345 is none of the account's friends and must fail with result 1, while 88000000003, a
        // friend without the app, succeeds.
        kakao.s3eKakaoSendMessage("Help me on level 5!", "12345", "level=5");
        kakao.s3eKakaoSendPaymentInfo("KRW", 1200f);

        List<String> lines = NativeLog.lines();
        // get() is used rather than a typed getter, so the value has to be the String 88012345678
        // and not a Long.
        assertEquals("88012345678", reported(0, 5).get("user_id"));
        assertEquals("Mina", reported(0, 5).getString("nickname"));
        JSONObject friends = reported(1, 6);
        assertEquals("88000000001", friends.getJSONArray("app_friends_info").getJSONObject(0).get("user_id"));
        assertEquals("88000000003", friends.getJSONArray("friends_info").getJSONObject(0).get("user_id"));
        assertEquals(List.of("native_s3eCallback(7, 0)", "native_s3eCallback(7, 1)"), lines.subList(2, 4));
        JSONObject payment = Kakao.getLastRequest();
        // The payment request names the google platform and carries the currency and the float
        // 1200 as the price 1200.0.
        assertEquals("google", payment.getString("platform"));
        assertEquals("KRW", payment.getString("currency"));
        assertEquals(1200.0, payment.getDouble("price"), 0);
    }

    @Test
    public void friendIdsBecomeStringsEvenWithOneListMissing() throws Exception
    {
        JSONObject onlyAppFriends = friends();
        // Without friends_info the remaining list must still be converted, and the string id
        // 88000000002 stays a string.
        onlyAppFriends.remove("friends_info");
        KakaoGame.start(KakaoGame.USER, onlyAppFriends);
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", "access", "refresh");

        kakao.s3eKakaoFriendsInfo();
        JSONArray withApp = reported(0, 6).getJSONArray("app_friends_info");
        assertEquals("88000000001", withApp.getJSONObject(0).get("user_id"));
        assertEquals("88000000002", withApp.getJSONObject(1).get("user_id"));
    }

    @Test
    public void idsThatFitAnIntBecomeStringsToo() throws Exception
    {
        JSONObject friends = new JSONObject()
                .put("app_friends_info", new JSONArray().put(KakaoGame.json("{}", "user_id", 678)))
                .put("friends_info", new JSONArray().put(KakaoGame.json("{}", "user_id", 901)));
        // Small ids that fit an int, such as 12345, 678 and 901, also have to arrive as strings,
        // in the profile and in both friend lists.
        KakaoGame.start(KakaoGame.json("{}", "user_id", 12345), friends);
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", "access", "refresh");

        kakao.s3eKakaoLocalUserInfo();
        kakao.s3eKakaoFriendsInfo();
        assertEquals("12345", reported(0, 5).get("user_id"));
        assertEquals("678", reported(1, 6).getJSONArray("app_friends_info").getJSONObject(0).get("user_id"));
        assertEquals("901", reported(1, 6).getJSONArray("friends_info").getJSONObject(0).get("user_id"));
    }

    @Test
    public void signedOutInfoCallsFail() throws Exception
    {
        KakaoGame.start(KakaoGame.USER, friends());
        // With null tokens and nothing stored, profile and friends each fail with result 1 instead
        // of producing a string callback.
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", null, null);
        kakao.s3eKakaoLocalUserInfo();
        kakao.s3eKakaoFriendsInfo();
        assertEquals(List.of("native_s3eCallback(5, 1)", "native_s3eCallback(6, 1)"), NativeLog.lines());
    }
}
