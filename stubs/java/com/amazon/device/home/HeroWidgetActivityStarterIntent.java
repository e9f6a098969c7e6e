// Stand-in for the Fire launcher's widget click intent that starts an activity of the app.
package com.amazon.device.home;

public class HeroWidgetActivityStarterIntent extends HeroWidgetIntent
{
    private final String activityClassName;

    public HeroWidgetActivityStarterIntent(String activityClassName)
    {
        this.activityClassName = activityClassName;
    }

    public String getActivityClassName()
    {
        return activityClassName;
    }
}
