/*
 * Extends the Marmalade loader activity so the Swrve SDK starts from the app manifest's meta-data
 * and follows the activity lifecycle. In onCreate it reads the app id, API key and optional push
 * sender id. It then creates the SDK instance on the EU stack and registers a listener that passes
 * custom button actions to native code. Only after that does it call SwrveSDK.onCreate. The later
 * callbacks forward pause, resume, low memory, new intents and destroy to the SDK.
 */
package com.fentefen.swrve;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.swrve.sdk.SwrveSDK;
import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.config.SwrveStack;
import com.swrve.sdk.messaging.ISwrveCustomButtonListener;

public class SwrveActivity extends com.ideaworks3d.marmalade.LoaderActivity 
{
	private static final String LOG_TAG = "SWRVE_ACTIVITY";

    @Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

        // These defaults stay in effect if the meta-data lookup fails, because that exception is
        // only logged.
        String pushSenderId = "";
        int swrveAppId = 0;
        String swrveApiKey = "";

        try
		{
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;

            if (bundle == null)
			{
                // Thrown so that the catch below logs the missing meta-data and setup continues
                // with the defaults.
                throw new RuntimeException("No SWRVE metadata specified in AndroidManifest.xml");
            }

            swrveAppId = bundle.getInt("SWRVE_APPID", 0);
            swrveApiKey = bundle.getString("SWRVE_APIKEY", "");
            pushSenderId = bundle.getString("SWRVE_PUSH_SENDERID", "");
        }
        catch (Exception e)
		{
            Log.e(LOG_TAG, "Error creating push notification from metadata", e);
        }
        try
        {
        	Log.d("Swrve", "Create Swrve instance...appid: " + swrveAppId);
      SwrveConfig config = new SwrveConfig();
			config.setSelectedStack(SwrveStack.EU);
        	// The sender id is only set when the manifest supplied a non-empty value.
        	if (!pushSenderId.isEmpty())
			{
				config.setSenderId(pushSenderId);
        	}

			SwrveSDK.createInstance(com.ideaworks3d.marmalade.LoaderActivity.m_Activity, swrveAppId, swrveApiKey, config);
		}
        catch (IllegalArgumentException illegalArgumentException)
        {
        	Log.e("Swrve", "Could not initialize Swrve SDK");
        }

        // Forward custom button actions to native code
		SwrveSDK.setCustomButtonListener(new ISwrveCustomButtonListener()
		{
			@Override
			public void onAction(String customAction)
			{
                Log.d("SWRVE", customAction);
                native_customButtonCallback(customAction);
			}
		});
		// Runs even when instance creation failed above, since that exception is only logged.
		SwrveSDK.onCreate(com.ideaworks3d.marmalade.LoaderActivity.m_Activity);
    }

    protected void onPause()
    {
        super.onPause();
    	SwrveSDK.onPause();
    }
    
    public void onLowMemory()
    {
    	super.onLowMemory();
    	SwrveSDK.onLowMemory();
    }

	@Override
	protected void onDestroy()
	{
		// The SDK is told before the superclass destroys the activity, whereas pause and resume
		// call the superclass first.
		SwrveSDK.onDestroy(com.ideaworks3d.marmalade.LoaderActivity.m_Activity);
		super.onDestroy();
	}

    @Override
	protected void onResume() 
	{
		super.onResume();
		SwrveSDK.onResume(com.ideaworks3d.marmalade.LoaderActivity.m_Activity);
	}
    
    @Override
    protected void onNewIntent(Intent intent)
    {
    	super.onNewIntent(intent);
    	SwrveSDK.onNewIntent(intent);

    }
	
	private static native void native_customButtonCallback(String url);
}
