/*
 * Drives s3eKakaoPostStory with a PNG and a message through StoryPostActivity, checking the screen
 * it builds, the request sent on confirm and the native result. The form is the first content
 * child, and its children are used by index: 0 is the image, 1 the editable message and 3 the post
 * button. A signed-in post reports s3eCallback(8, 0) and a signed-out one reports (8, 1), and the
 * activity finishes either way.
 */
package com.gallador.kakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.gallador.bubbleblaze.Main;
import com.gallador.kakao.activity.StoryPostActivity;
import com.ideaworks3d.marmalade.NativeLog;
import com.kakao.api.Kakao;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KakaoStoryTest
{
    private final s3eKakao kakao = new s3eKakao();

    /** Opens the story screen for a 64x48 PNG and the message, and returns its views. */
    private ViewGroup openStory(Main game, String message) throws Exception
    {
        // A blank 64x48 ARGB bitmap is compressed to PNG at quality 100, and its bytes and byte
        // count become the post arguments.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        kakao.s3eKakaoPostStory(message, png.toByteArray(), png.size());
        // The activity started by the post call has to be StoryPostActivity, and its first content
        // child holds the form.
        Activity story = KakaoGame.runStartedActivity(game);
        assertTrue(story instanceof StoryPostActivity);
        return (ViewGroup) ((ViewGroup) story.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void postsTheStoryWithItsImage() throws Exception
    {
        Main game = KakaoGame.start(KakaoGame.USER, null);
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", "access", "refresh");
        ViewGroup screen = openStory(game, "I cleared level 12!");
        // The displayed bitmap keeps the 64 pixel width, so the image built from the posted bytes
        // reaches the screen.
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals("I cleared level 12!", ((EditText) screen.getChildAt(1)).getText().toString());

        // Clicking child 3 posts the story; the latest dialog is already dismissed afterwards, so
        // the progress dialog closes once posting ends.
        screen.getChildAt(3).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        JSONObject sent = Kakao.getLastRequest();
        assertEquals("I cleared level 12!", sent.getString("content"));
        // The media path ends in story.png and carries the image's width and height, 64 and 48, as
        // query values.
        assertTrue(sent.getString("mediaPath").endsWith("story.png?width=64&height=48"));
        // The request is expected to carry permission false and an ios entry second in
        // appActionInfo.
        assertFalse(sent.getBoolean("permission"));
        assertEquals("ios", sent.getJSONArray("appActionInfo").getJSONObject(1).getString("os"));
        assertEquals(List.of("native_s3eCallback(8, 0)"), NativeLog.lines());
        // The form's context is the story activity itself, which has to be finishing once the post
        // completes.
        assertTrue(((Activity) screen.getContext()).isFinishing());
    }

    @Test
    public void signedOutPostFailsAndCloses() throws Exception
    {
        Main game = KakaoGame.start(KakaoGame.USER, null);
        // With null tokens the screen still opens, but posting reports result 1 and the activity
        // still finishes.
        kakao.s3eKakaoStart("app-key", "app-secret", "kakao://oauth", null, null);
        ViewGroup screen = openStory(game, "I cleared level 12!");
        screen.getChildAt(3).performClick();
        assertEquals(List.of("native_s3eCallback(8, 1)"), NativeLog.lines());
        assertTrue(((Activity) screen.getContext()).isFinishing());
    }
}
