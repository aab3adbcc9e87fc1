package com.draratix.android.sdk.utility;

/**
 * Tells the type of the current network connection.
 */
public interface ConnectionInfo {
    String getConnectionType();
}
