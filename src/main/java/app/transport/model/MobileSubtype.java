/*
 * Mobile network subtypes. Ordinals follow declaration order, so UNKNOWN_MOBILE_SUBTYPE is 0.
 */
package app.transport.model;

public enum MobileSubtype {
    UNKNOWN_MOBILE_SUBTYPE,
    GPRS,
    EDGE,
    UMTS,
    HSPA,
    LTE,
    NR
}
