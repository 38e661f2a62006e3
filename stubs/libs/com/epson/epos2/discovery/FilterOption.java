/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): which devices a Discovery should report.
 */
package com.epson.epos2.discovery;

public class FilterOption {

    int deviceType = Discovery.TYPE_ALL;
    int epsonFilter = Discovery.FILTER_NONE;
    int portType = Discovery.PORTTYPE_ALL;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }
}
