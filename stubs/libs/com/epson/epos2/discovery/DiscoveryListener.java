/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): told of each device a Discovery finds, on a
 * worker thread.
 */
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
