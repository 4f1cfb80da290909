/*
 * Network kinds a connection can be tagged with; declaration order fixes each constant's ordinal.
 */
package app.transport.model;

public enum NetworkType {
    NONE,
    MOBILE,
    WIFI,
    ETHERNET,
    BLUETOOTH,
    VPN
}
