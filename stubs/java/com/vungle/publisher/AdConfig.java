// Stand-in for the Vungle SDK's per-play settings.
package com.vungle.publisher;

public class AdConfig
{
    private boolean incentivized;
    private String incentivizedUserId;

    /**
     * This stub stores the setting, but its playAd never reads it.
     */
    public void setIncentivized(boolean incentivized)
    {
        this.incentivized = incentivized;
    }

    public void setIncentivizedUserId(String incentivizedUserId)
    {
        this.incentivizedUserId = incentivizedUserId;
    }
}
