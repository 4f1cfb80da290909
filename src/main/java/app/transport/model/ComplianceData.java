/*
 * A value type that compares and hashes by its privacy context. A null context hashes to 1000003,
 * because Objects.hashCode(null) is 0.
 */
package app.transport.model;

import java.util.Objects;

/**
 * The privacy context an event was logged under; null equals only null.
 */
public final class ComplianceData {
    public final String privacyContext;

    public ComplianceData(String privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public boolean equals(Object obj) {
        // The class is final, so instanceof here means exactly ComplianceData.
        return obj instanceof ComplianceData && Objects.equals(this.privacyContext, ((ComplianceData) obj).privacyContext);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.privacyContext) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + "}";
    }
}
