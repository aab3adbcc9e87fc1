// Stand-in for an ad SDK's utilities (not served by the registries here): only the SDK version
// that sdk.version.VersionInfo reports.
package com.ironsource.sdk.utils;

public class SDKUtils {

    public static String getSDKVersion() {
        return "0.0.0-stand-in";
    }
}
