// Stand-in for the Fire launcher's widget API: keeps the widget last published, which is what the
// launcher shows.
package com.amazon.device.home;

import android.content.Context;

public class HomeManager
{
    private static final HomeManager instance = new HomeManager();

    private GroupedListHeroWidget widget;

    public static HomeManager getInstance(Context context)
    {
        return instance;
    }

    public void updateWidget(GroupedListHeroWidget widget)
    {
        this.widget = widget;
    }

    public GroupedListHeroWidget getWidget()
    {
        return widget;
    }
}
