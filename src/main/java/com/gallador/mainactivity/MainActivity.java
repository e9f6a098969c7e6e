/*
 * The game's Marmalade loader activity. It shows a full-screen splash image on start and removes
 * it when destroySplashScreen or CustomTimerTask posts the stop runnable. It forwards every
 * onActivityResult to registered listeners and clears notifications on resume. Both splash
 * runnables run on the UI thread and share m_ImgView, so the stop runnable acts only on a view the
 * start runnable created.
 */
package com.gallador.mainactivity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.ideaworks3d.marmalade.ResourceUtility;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends LoaderActivity
{
	private static final String LOG_TAG = "MAIN_ACTIVITY";
	/**
	 * Set to this instance in onCreate.
	 */
	private static MainActivity m_Activity;

	// View to display the splash logo
	private ImageView m_ImgView = null;

	// Made in onCreate; its thread is released at destroy
	private Timer time;

	public interface ActivityResult
	{
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	/**
	 * The int argument is not used; listeners are appended, so one registered twice is called
	 * twice for each result.
	 */
	public void registerActivity(int i, ActivityResult a)
	{
		activityResults.add(a);
	}

	public void unregisterActivity(int i)
	{

	}

	public void destroySplashScreen()
	{
		LoaderActivity.m_Activity.runOnUiThread(m_UiThreadStopLogo);
	}

	public class CustomTimerTask extends TimerTask
	{
		public CustomTimerTask()
		{

		}

		@Override
		public void run()
		{
			Log.d(LOG_TAG, "CustomTimerTask: run");
			LoaderActivity.m_Activity.runOnUiThread(m_UiThreadStopLogo);
		}
	}

	/**
	 * Filled by registerActivity; onActivityResult calls each entry in the order it was added.
	 */
	ArrayList<ActivityResult> activityResults = new ArrayList<ActivityResult>();

	private final Runnable m_UiThreadStartLogo = new Runnable()
	{
		public void run()
		{
			Log.d(LOG_TAG, "m_UiThreadStartLogo: run");
			m_ImgView = new ImageView(LoaderActivity.m_Activity);
			m_ImgView.setBackgroundResource(ResourceUtility.getResId("drawable", "splash"));
			m_ImgView.setVisibility(View.VISIBLE);
			m_ImgView.setScaleType(ImageView.ScaleType.FIT_XY);
			// addContentView places the image over the existing content at full window size.
			LoaderActivity.m_Activity.addContentView(m_ImgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	};

	private final Runnable m_UiThreadStopLogo = new Runnable()
	{
		public void run()
		{
			Log.d(LOG_TAG, "Runnable m_UiThreadStopLogo: run");

			// Without this check, running the stop runnable before the start runnable has created
			// the view would throw.
			if(m_ImgView != null)
			{
				Log.d(LOG_TAG, "Runnable m_UiThreadStopLogo: run: m_ImgView != null");

				ViewGroup parent = (ViewGroup) m_ImgView.getParent();
				parent.removeView(m_ImgView);
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set global activity reference to me
		m_Activity = this;

		LoaderActivity.m_Activity.runOnUiThread(m_UiThreadStartLogo);

		Log.d(LOG_TAG, "onCreate");

		time = new Timer();
		CustomTimerTask task = new CustomTimerTask();

		dumpKeyHash();
	}

	private void dumpKeyHash()
	{
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(LOG_TAG, "onActivityResult");

		for(ActivityResult a: activityResults)
		{
			Log.e("MainActivity", "onActivityResult - sending result");
			a.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Cancels the Timer made in onCreate so its thread ends, before the superclass tears down.
		time.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		//Clear notifications when coming back into the game
		((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancelAll();

		super.onResume();
	}
} // class MainActivity
