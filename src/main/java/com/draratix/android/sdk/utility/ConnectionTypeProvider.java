/*
 * Names the device's active network connection as a short string, returning Undetermined when no
 * network can be classified. On API 23 and later it reads the NetworkCapabilities of the active
 * network. Earlier releases use the legacy NetworkInfo type. Both paths check TelephonyManager for
 * roaming on cellular connections, and otherwise fall back to the NetworkInfo subtype name.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * Implementation of [ConnectionInfo] that determines the current network connection type.
 */
public final class ConnectionTypeProvider implements ConnectionInfo {
    public final Context context;

    public ConnectionTypeProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getConnectionType() {
        String connectionType;

        // getActiveNetwork exists only from API 23, which is why the code splits into two paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager connMgr = ContextCompat.getSystemService(context, ConnectivityManager.class);
            NetworkCapabilities capabilities = connMgr != null ? connMgr.getNetworkCapabilities(connMgr.getActiveNetwork()) : null;
            // A network counts only if it has both INTERNET and VALIDATED. Transports are then
            // tested in order and the first match wins, so a network reporting both Wi-Fi and VPN
            // yields WIFI. On cellular, roaming takes precedence over the subtype name, and an
            // unmatched transport gives null.
            connectionType = (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) ?
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "WIFI" :
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?
                                    isNetworkRoaming() ? "roaming" :
                                            getSubtypeName(connMgr.getActiveNetworkInfo())
                                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ? "Bluetooth"
                                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "Ethernet"
                                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? "VPN"
                                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ? "Wifi Aware"
                                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ? "Lowpan"
                                    : null) : null;
        } else {
            ConnectivityManager connMgr = ContextCompat.getSystemService(context, ConnectivityManager.class);
            NetworkInfo networkInfo = connMgr != null ? connMgr.getActiveNetworkInfo() : null;

            // The legacy path names only Wi-Fi and mobile types; any other connected type, such as
            // Ethernet, gives null and becomes Undetermined.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            boolean isWiFi = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            boolean isMobile = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;

            connectionType = isConnected ?
                    (isWiFi ? "WIFI" :
                            isMobile ?
                                    isNetworkRoaming() ? "roaming" :
                                            networkInfo != null ? networkInfo.getSubtypeName() : null
                                    : null) : null;
        }

        // Every null outcome (no manager, no active network, no subtype or an unknown transport)
        // is reported as Undetermined, so the method never returns null.
        String connectionTypeValue = connectionType != null ? connectionType : "Undetermined";
        DraraTixLog.d("Connection Type:" + connectionTypeValue);
        return connectionTypeValue;
    }

    // A missing TelephonyManager counts as not roaming.
    private boolean isNetworkRoaming() {
        TelephonyManager telephonyManager = ContextCompat.getSystemService(context, TelephonyManager.class);
        return telephonyManager != null && telephonyManager.isNetworkRoaming();
    }

    /**
     * This null guard is needed because getActiveNetworkInfo can return null even when
     * capabilities were found.
     */
    private static String getSubtypeName(NetworkInfo networkInfo) {
        return networkInfo != null ? networkInfo.getSubtypeName() : null;
    }
}
