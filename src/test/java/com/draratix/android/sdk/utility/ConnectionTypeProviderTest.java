/*
 * Checks the connection type text that the internal storage reports for the active network: "WIFI"
 * on Wi-Fi, the cellular subtype name such as "LTE", "roaming" while the phone roams, and
 * "Undetermined" on the default network.
 */
package com.draratix.android.sdk.utility;

import static android.net.NetworkCapabilities.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTypeProviderTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);

    /**
     * Sets both the legacy NetworkInfo and the capabilities of the active network, so a case holds
     * whichever of the two the code under test reads.
     */
    private String typeOn(NetworkInfo info, int transport) {
        shadowOf(cm).setActiveNetworkInfo(info);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        // The internet and validated capabilities are added so the network counts as usable,
        // unlike Robolectric's default network.
        shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whatever network getActiveNetwork returns, so they
        // replace those of the default network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // A new storage is built on every call, from the same application context.
        return InternalStorageFactoryKt.createInternalStorage(ctx).getConnectionType();
    }

    @Test
    public void reportsWifi() {
        assertEquals("WIFI", typeOn(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true), TRANSPORT_WIFI));
    }

    @Test
    public void reportsCellularSubtypeRoamingAndUndetermined() {
        // Robolectric's default network is mobile without a validated internet capability.
        assertEquals("Undetermined", InternalStorageFactoryKt.createInternalStorage(ctx).getConnectionType());
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, true);
        // Gives the network the subtype name "LTE", which the reported text is expected to equal.
        lte.setSubtype(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        assertEquals("LTE", typeOn(lte, TRANSPORT_CELLULAR));
        // Roaming is set on the telephony shadow, not on the network info, so with the same LTE
        // network the answer switches from the subtype name to "roaming".
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setIsNetworkRoaming(true);
        assertEquals("roaming", typeOn(lte, TRANSPORT_CELLULAR));
    }
}
