/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): one device found by Discovery.
 */
package com.epson.epos2.discovery;

/**
 * This stub has no getDeviceType, getIpAddress or getMacAddress as the SDK's DeviceInfo has.
 */
public class DeviceInfo {

    private final String deviceName;
    private final String target;

    DeviceInfo(String deviceName, String target) {
        this.deviceName = deviceName;
        this.target = target;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** What Printer.connect takes to reach this device. */
    public String getTarget() {
        return target;
    }
}
