// Stand-in for the Marmalade engine's Java API: the running loader activity and its listeners.
package com.ideaworks3d.marmalade;

public class LoaderAPI
{
    public static LoaderActivity getActivity()
    {
        return LoaderActivity.m_Activity;
    }

    public static void addSuspendResumeListener(SuspendResumeListener listener)
    {
        LoaderActivity.listeners.add(listener);
    }
}
