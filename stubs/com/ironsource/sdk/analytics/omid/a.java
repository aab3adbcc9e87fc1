// Stand-in for an ad SDK's Open Measurement class (not served by the registries here): only the
// OMID version field that sdk.version.VersionInfo reports.
package com.ironsource.sdk.analytics.omid;

public class a {
    public static String f = "0.0.0-omid-stand-in";
}
