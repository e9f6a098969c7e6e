package com.gallador.kakao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallador.bubbleblaze.Main;
import com.gallador.kakao.common.KakaoManager;
import com.kakao.api.Kakao;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Starts the game as a new process would, with the Kakao service holding the given account. */
class KakaoGame
{
    /**
     * This user_id is larger than an int can hold.
     */
    static final JSONObject USER = json("{\"nickname\":\"Mina\"}", "user_id", 88012345678L);

    /**
     * Wraps the checked JSON exception so the helper can be used in field initialisers.
     */
    static JSONObject json(String text, String key, Object value)
    {
        try
        {
            return new JSONObject(text).put(key, value);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    static Main start(JSONObject user, JSONObject friends) throws Exception
    {
        // Static state is dropped before the account is set and the activity built, so each start
        // behaves as a fresh process.
        restartProcess();
        Kakao.setAccount(user, friends);
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /** Drops what KakaoManager keeps in static fields, as a new process starts without it. */
    static void restartProcess() throws Exception
    {
        Field kakao = KakaoManager.class.getDeclaredField("kakao");
        kakao.setAccessible(true);
        // The field is static, so null is passed as the target.
        kakao.set(null, null);
        KakaoManager.clearUserAuthenticated();
    }

    /** Runs the activity that the game asked Android to start, as Android would resolve it. */
    static Activity runStartedActivity(Main game) throws Exception
    {
        Intent started = shadowOf(game.getApplication()).getNextStartedActivity();
        // The class is taken from what the package manager resolves, not from the intent itself.
        String name = game.getPackageManager().resolveActivity(started, 0).activityInfo.name;
        // The activity is built with the started intent, so it sees the extras the game put in it.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started).setup().get();
    }
}
