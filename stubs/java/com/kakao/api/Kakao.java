// Stand-in for the Kakao SDK and its service: the service is one in-memory account (a user and its
// friends) that a test sets; requests are answered at once from it.
package com.kakao.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.kakao.api.story.BasePostStoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class Kakao
{
    static final int STATUS_OK = 0;
    static final int STATUS_NOT_AUTHORIZED = -401;
    static final int STATUS_NOT_FOUND = -404;

    private static JSONObject accountUser;
    private static JSONObject accountFriends;
    private static JSONObject lastRequest;

    private KakaoTokenListener tokenListener;
    private String accessToken;

    public interface KakaoTokenListener
    {
        void onSetTokens(String accessToken, String refreshToken);
    }

    /**
     * All four arguments are ignored here; the Kakao SDK uses the client id, secret and redirect
     * URI to identify the app when signing in.
     */
    public Kakao(Context context, String clientId, String clientSecret, String redirectUri)
    {
    }

    /** Plays the service: the account that login signs in, or none when user is null. */
    public static void setAccount(JSONObject user, JSONObject friends)
    {
        accountUser = user;
        accountFriends = friends;
    }

    /** What the last story post or payment report sent to the service. */
    public static JSONObject getLastRequest()
    {
        return lastRequest;
    }

    public void setTokenListener(KakaoTokenListener listener)
    {
        tokenListener = listener;
    }

    /**
     * Only the access token is kept here; the refresh token is dropped, while the SDK keeps it to
     * renew access.
     */
    public void setTokens(String accessToken, String refreshToken)
    {
        this.accessToken = accessToken;
    }

    private void issueTokens(String accessToken, String refreshToken)
    {
        setTokens(accessToken, refreshToken);
        if (tokenListener != null)
        {
            tokenListener.onSetTokens(accessToken, refreshToken);
        }
    }

    /** Starts the request; false when it was refused because nobody is signed in. */
    private boolean authorized(KakaoResponseHandler handler)
    {
        handler.onStart();
        if (accessToken == null || accountUser == null)
        {
            handler.onError(401, STATUS_NOT_AUTHORIZED, new JSONObject());
            return false;
        }
        return true;
    }

    /** A deep copy that keeps each value's type, so a Long id stays a Long. */
    private static <T> T copy(T value)
    {
        try
        {
            if (value instanceof JSONObject)
            {
                JSONObject from = (JSONObject) value, to = new JSONObject();
                for (Iterator<String> keys = from.keys(); keys.hasNext(); )
                {
                    String key = keys.next();
                    to.put(key, copy(from.get(key)));
                }
                return (T) to;
            }
            if (value instanceof JSONArray)
            {
                JSONArray from = (JSONArray) value, to = new JSONArray();
                for (int i = 0; i < from.length(); i++)
                {
                    to.put(copy(from.get(i)));
                }
                return (T) to;
            }
            return value;
        }
        catch (JSONException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void login(Activity activity, KakaoResponseHandler handler)
    {
        handler.onStart();
        if (accountUser == null)
        {
            handler.onError(401, STATUS_NOT_AUTHORIZED, new JSONObject());
            return;
        }
        // Each login issues two fresh random UUIDs as tokens, where the SDK gets its tokens from
        // Kakao's service.
        issueTokens(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        handler.onComplete(200, STATUS_OK, copy(accountUser));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, KakaoResponseHandler handler)
    {
        // login answers at once, without another activity, so no result belongs to this SDK.
    }

    public void logout(KakaoResponseHandler handler)
    {
        if (authorized(handler))
        {
            issueTokens(null, null);
            handler.onComplete(200, STATUS_OK, new JSONObject());
        }
    }

    /**
     * Unregistering only signs out here: the account set by setAccount stays, so login works
     * again, unlike the SDK, which removes the user's link to the app.
     */
    public void unregister(KakaoResponseHandler handler)
    {
        logout(handler);
    }

    public void localUser(KakaoResponseHandler handler)
    {
        if (authorized(handler))
        {
            handler.onComplete(200, STATUS_OK, copy(accountUser));
        }
    }

    public void friends(KakaoResponseHandler handler)
    {
        if (authorized(handler))
        {
            handler.onComplete(200, STATUS_OK, copy(accountFriends == null ? new JSONObject() : accountFriends));
        }
    }

    private static boolean isFriend(String userId)
    {
        if (accountFriends == null)
        {
            return false;
        }
        for (String list : new String[] { "app_friends_info", "friends_info" })
        {
            JSONArray friends = accountFriends.optJSONArray(list);
            for (int i = 0; friends != null && i < friends.length(); i++)
            {
                if (friends.optJSONObject(i).opt("user_id").toString().equals(userId))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public void sendMessage(Context context, KakaoResponseHandler handler, String receiverId, boolean secret, String message, ArrayList<Map<String, String>> executeParams)
    {
        if (!authorized(handler))
        {
            return;
        }
        if (isFriend(receiverId))
        {
            handler.onComplete(200, STATUS_OK, new JSONObject());
        }
        else
        {
            handler.onError(404, STATUS_NOT_FOUND, new JSONObject());
        }
    }

    public void startPostStoryActivity(KakaoResponseHandler handler, Activity activity, Class<? extends BasePostStoryActivity> storyActivity, Bitmap bitmap)
    {
        activity.startActivity(new Intent(activity, storyActivity).putExtra(BasePostStoryActivity.EXTRA_BITMAP, bitmap));
    }

    public void postStory(KakaoResponseHandler handler, String content, String mediaPath, boolean permission, ArrayList<Map<String, String>> appActionInfo)
    {
        JSONArray actions = new JSONArray();
        for (Map<String, String> action : appActionInfo)
        {
            actions.put(new JSONObject(action));
        }
        receive(handler, "content", content, "mediaPath", mediaPath, "permission", permission, "appActionInfo", actions);
    }

    public void sendPaymentInfo(KakaoResponseHandler handler, String platform, Float price, String currency)
    {
        receive(handler, "platform", platform, "price", price, "currency", currency);
    }

    /** Keeps the request's name/value pairs as what the service received, and completes. */
    private void receive(KakaoResponseHandler handler, Object... pairs)
    {
        if (!authorized(handler))
        {
            return;
        }
        try
        {
            lastRequest = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2)
            {
                lastRequest.put((String) pairs[i], pairs[i + 1]);
            }
        }
        catch (JSONException e)
        {
            throw new IllegalStateException(e);
        }
        handler.onComplete(200, STATUS_OK, new JSONObject());
    }
}
