// Stand-in for the Swrve SDK's data centres.
package com.swrve.sdk.config;

public enum SwrveStack { US, EU }
