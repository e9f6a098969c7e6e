// Stand-in for the Fire launcher's widget click intent: the data handed on when an entry is tapped.
package com.amazon.device.home;

public class HeroWidgetIntent
{
    private String data;

    public void setData(String data)
    {
        this.data = data;
    }

    public String getData()
    {
        return data;
    }
}
