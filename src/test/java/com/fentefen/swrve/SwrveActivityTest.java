/*
 * Starts SwrveActivity and checks that it configures SwrveSDK from the application meta-data: app
 * id, API key, EU stack and push sender id. It also checks that custom button actions are
 * forwarded to the native side and that each lifecycle step is passed on to the SDK. Without
 * meta-data, errors are logged but the activity still reaches the resumed state.
 */
package com.fentefen.swrve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ideaworks3d.marmalade.NativeLog;
import com.swrve.sdk.SwrveSDK;
import com.swrve.sdk.config.SwrveStack;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwrveActivityTest
{
    @Test
    public void startsSwrveFromTheManifestAndForwardsButtons()
    {
        // The meta-data is put into the package info before buildActivity, so it is already there
        // when setup creates the activity.
        Bundle metaData = new Bundle();
        metaData.putInt("SWRVE_APPID", 4321);
        metaData.putString("SWRVE_APIKEY", "key-abc");
        metaData.putString("SWRVE_PUSH_SENDERID", "sender-9");
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Replaces the application's meta-data inside Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).applicationInfo.metaData = metaData;

        ActivityController<SwrveActivity> controller = Robolectric.buildActivity(SwrveActivity.class).setup();
        assertEquals(4321, SwrveSDK.getAppId());
        assertEquals("key-abc", SwrveSDK.getApiKey());
        // The bundle holds no stack entry, yet the EU stack is expected to be selected.
        assertEquals(SwrveStack.EU, SwrveSDK.getConfig().getSelectedStack());
        assertEquals("sender-9", SwrveSDK.getConfig().getSenderId());

        // The action string has to reach the native callback line unchanged.
        SwrveSDK.getCustomButtonListener().onAction("open_shop?pack=2");
        assertEquals(List.of("native_customButtonCallback(open_shop?pack=2)"), NativeLog.lines());

        controller.pause();
        // getLifecycle holds only the most recent forwarded step, so each step is checked
        // immediately after it happens.
        assertEquals("onPause", SwrveSDK.getLifecycle());
        controller.get().onLowMemory();
        assertEquals("onLowMemory", SwrveSDK.getLifecycle());
        controller.resume();
        assertEquals("onResume", SwrveSDK.getLifecycle());
        controller.newIntent(new Intent("push"));
        assertEquals("onNewIntent", SwrveSDK.getLifecycle());
        // Pause and stop run before destroy, and only the last step, onDestroy, is checked.
        controller.pause().stop().destroy();
        assertEquals("onDestroy", SwrveSDK.getLifecycle());
    }

    @Test
    public void startsWithoutMetaData()
    {
        SwrveActivity activity = Robolectric.buildActivity(SwrveActivity.class).setup().get();
        // With no meta-data, the push setup error is the first SWRVE_ACTIVITY log and the init
        // failure is the second Swrve log, yet the activity still reaches resumed.
        assertEquals("Error creating push notification from metadata", ShadowLog.getLogsForTag("SWRVE_ACTIVITY").get(0).msg);
        assertEquals("Could not initialize Swrve SDK", ShadowLog.getLogsForTag("Swrve").get(1).msg);
        assertTrue(activity.isResumed());
    }
}
