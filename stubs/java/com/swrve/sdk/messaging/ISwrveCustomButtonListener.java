// Stand-in for the Swrve SDK's listener for custom in-app message buttons.
package com.swrve.sdk.messaging;

public interface ISwrveCustomButtonListener
{
    void onAction(String customAction);
}
