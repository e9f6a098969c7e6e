// Stand-in for the Marmalade engine's resource lookup: the id of a resource of the running app.
package com.ideaworks3d.marmalade;

import android.app.ActivityThread;
import android.app.Application;

public class ResourceUtility
{
    public static int getResId(String type, String name)
    {
        Application app = ActivityThread.currentApplication();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
