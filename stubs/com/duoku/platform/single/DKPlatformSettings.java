package com.duoku.platform.single;

/** Stand-in for the Baidu game SDK settings. */
public class DKPlatformSettings {
    public enum SdkMode {
        SDK_BASIC
    }
}
