// Stand-in for the Chartboost SDK's error kinds.
package com.chartboost.sdk.Model;

public class CBError
{
    public enum CBClickError { URI_INVALID, URI_UNRECOGNIZED, INTERNAL }

    public enum CBImpressionError { INTERNAL, NETWORK_FAILURE, NO_AD_FOUND }
}
