/*
 * Pairs a network type with a mobile subtype, either of which may be null. Equality compares the
 * two fields, the hash is built from the same fields, and toString shows both.
 */
package app.transport.model;

public final class NetworkConnectionInfo extends NetworkConnectionInfoBase {
    public final MobileSubtype mobileSubtype;
    public final NetworkType networkType;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * Two instances are equal only when both fields match, each by equals or by both being null.
     * For example, the same network type with one subtype null and the other set gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NetworkConnectionInfoBase) {
            NetworkConnectionInfoBase networkConnectionInfoBase = (NetworkConnectionInfoBase) obj;
            NetworkType networkType = this.networkType;
            if (networkType != null ? networkType.equals(((NetworkConnectionInfo) networkConnectionInfoBase).networkType) : ((NetworkConnectionInfo) networkConnectionInfoBase).networkType == null) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype != null ? mobileSubtype.equals(((NetworkConnectionInfo) networkConnectionInfoBase).mobileSubtype) : ((NetworkConnectionInfo) networkConnectionInfoBase).mobileSubtype == null) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Takes the network type's hash (0 if null), XORs it with 1000003 and multiplies by 1000003,
     * then XORs in the subtype's hash. With both fields null, 1000003 * 1000003 wraps to the int
     * -721379959, and that is the result.
     */
    @Override
    public int hashCode() {
        int hashCode;
        NetworkType networkType = this.networkType;
        int subtypeHash = 0;
        if (networkType == null) {
            hashCode = 0;
        } else {
            hashCode = networkType.hashCode();
        }
        int i = (hashCode ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            subtypeHash = mobileSubtype.hashCode();
        }
        return i ^ subtypeHash;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
