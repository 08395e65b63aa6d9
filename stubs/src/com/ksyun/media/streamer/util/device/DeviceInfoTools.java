// Stand-in for the KSY streamer's device info lookup (not served): it reports no hardware encoder, so
// the streamer encodes in software.
package com.ksyun.media.streamer.util.device;

public class DeviceInfoTools {
    private static final DeviceInfoTools INSTANCE = new DeviceInfoTools();
    private final DeviceInfo deviceInfo = new DeviceInfo();

    public static DeviceInfoTools getInstance() {
        return INSTANCE;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
