/*
 * Gathers version strings on demand, reading constants or asking SDKUtils, with no stored state.
 */
package sdk.version;

import com.ironsource.sdk.utils.SDKUtils;

public final class VersionInfo {

    public String getOmidVersion() {
        return com.ironsource.sdk.analytics.omid.a.f;
    }

    public String getVersionCode() {
        // Always yields the text "7".
        return String.valueOf(7);
    }

    public String getSdkVersion() {
        return SDKUtils.getSDKVersion();
    }

}
