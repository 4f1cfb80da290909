/*
 * Holds the fields of one log event: times, code, compliance data, source extension in byte and
 * JSON form, timezone offset, network info and experiment ids. equals and hashCode both cover all
 * nine fields, and both handle the byte array by its contents through Arrays. As a result, two
 * events built from equal parts compare equal and hash alike. toString prints every field.
 */
package app.transport.model;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfoBase networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfoBase networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    /**
     * A null field matches only null. The source extension is compared byte by byte, so two
     * separately allocated arrays with the same contents still count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogEventBase) {
            LogEventBase logEventBase = (LogEventBase) obj;
            LogEvent other = (LogEvent) logEventBase;
            if (this.eventTimeMs == other.eventTimeMs && (this.eventCode != null ? this.eventCode.equals(other.eventCode) : other.eventCode == null) && (this.complianceData != null ? this.complianceData.equals(other.complianceData) : other.complianceData == null) && this.eventUptimeMs == other.eventUptimeMs) {
                if (Arrays.equals(this.sourceExtension, logEventBase instanceof LogEvent ? ((LogEvent) logEventBase).sourceExtension : other.sourceExtension) && (this.sourceExtensionJsonProto3 != null ? this.sourceExtensionJsonProto3.equals(other.sourceExtensionJsonProto3) : other.sourceExtensionJsonProto3 == null) && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds && (this.networkConnectionInfo != null ? this.networkConnectionInfo.equals(other.networkConnectionInfo) : other.networkConnectionInfo == null) && (this.experimentIds != null ? this.experimentIds.equals(other.experimentIds) : other.experimentIds == null)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Walks the fields in the same order as equals. Each step multiplies the running value by
     * 1000003 and XORs in the next field's hash, using 0 for a null field. Each long is folded as
     * (int)(v ^ (v >>> 32)), so eventTimeMs 1 folds to 1, and 1 ^ 1000003 gives 1000002 before the
     * first multiply. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        long eventTime = this.eventTimeMs;
        int i = 0;
        Integer eventCode = this.eventCode;
        int hashCode = (((((int) ((eventTime >>> 32) ^ eventTime)) ^ 1000003) * 1000003) ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003;
        ComplianceData complianceData = this.complianceData;
        int hashCode2 = (complianceData == null ? 0 : complianceData.hashCode()) ^ hashCode;
        long uptime = this.eventUptimeMs;
        String jsonProto3 = this.sourceExtensionJsonProto3;
        int hashCode3 = (((((hashCode2 * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (jsonProto3 == null ? 0 : jsonProto3.hashCode());
        long timezoneOffset = this.timezoneOffsetSeconds;
        NetworkConnectionInfoBase networkConnectionInfo = this.networkConnectionInfo;
        int i2 = ((((hashCode3 * 1000003) ^ ((int) (timezoneOffset ^ (timezoneOffset >>> 32)))) * 1000003) ^ (networkConnectionInfo == null ? 0 : networkConnectionInfo.hashCode())) * 1000003;
        ExperimentIds experimentIds = this.experimentIds;
        if (experimentIds != null) {
            i = experimentIds.hashCode();
        }
        return i2 ^ i;
    }

    /**
     * Arrays.toString prints the bytes as a bracketed list, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
