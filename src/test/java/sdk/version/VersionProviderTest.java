/*
 * Checks that VersionProvider.getVersionInfo reports the OMID version from a.f, the SDK version
 * from SDKUtils.getSDKVersion, and version code "7".
 */
package sdk.version;

import static org.junit.Assert.assertEquals;

import com.ironsource.sdk.analytics.omid.a;
import com.ironsource.sdk.utils.SDKUtils;

import org.junit.Test;

public class VersionProviderTest {
    @Test
    public void reportsTheVersionsOfTheOutsideClasses() {
        VersionInfo info = VersionProvider.getVersionInfo();
        assertEquals(a.f, info.getOmidVersion());
        assertEquals(SDKUtils.getSDKVersion(), info.getSdkVersion());
        assertEquals("7", info.getVersionCode());
    }
}
