// Stand-in for the Marmalade engine's loader activity: loads the native stand-in, renders nothing
// and tells the suspend/resume listeners when it pauses and resumes.
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LoaderActivity extends Activity
{
    public static LoaderActivity m_Activity;

    static final List<SuspendResumeListener> listeners = new ArrayList<SuspendResumeListener>();

    static
    {
        System.loadLibrary("marmalade");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m_Activity = this;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        tell(SuspendResumeEvent.EventType.SUSPEND);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        tell(SuspendResumeEvent.EventType.RESUME);
    }

    private static void tell(SuspendResumeEvent.EventType type)
    {
        for (SuspendResumeListener listener : new ArrayList<SuspendResumeListener>(listeners))
        {
            listener.onSuspendResumeEvent(new SuspendResumeEvent(type));
        }
    }
}
