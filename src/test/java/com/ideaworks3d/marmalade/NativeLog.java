package com.ideaworks3d.marmalade;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What reached the engine's native side in this test: the native stand-in's lines, in order. */
public class NativeLog
{
    public static List<String> lines()
    {
        List<String> lines = new ArrayList<String>();
        // Only entries tagged "native" count; Robolectric clears ShadowLog before each test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("native"))
        {
            lines.add(item.msg);
        }
        return lines;
    }
}
