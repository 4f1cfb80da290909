package app.dispatch3;

import java.util.ArrayList;
import java.util.List;

import app.measurement.flags.FlagSupplier;

/**
 * The flag registry: one definition per FlagSupplier constant. An instance is the hub's flag
 * lookup.
 */
public class FlagRegistry {
    public static final List<Flag> flags = new ArrayList<>();
    public static final Flag RETRY_DELAY = add("uploadRetryTime", 1800000L, FlagSupplier.uploadRetryTime);
    public static final Flag UPLOAD_INTERVAL = add("realtimeUploadInterval", 10000L, FlagSupplier.realtimeUploadInterval);
    // No supplier is named for it; it takes the first boolean flag.
    public static final Flag elapsedSessionTime = add("firstBooleanFlag", false, FlagSupplier.firstBooleanFlag);

    static {
        add("secondBooleanFlag", false, FlagSupplier.secondBooleanFlag);
        add("thirdBooleanFlag", false, FlagSupplier.thirdBooleanFlag);
        add("campaignParamsTriggeringInfoUpdate", "gclid,gbraid,gad_campaignid", FlagSupplier.campaignParamsTriggeringInfoUpdate);
        add("firstStringFlag", "", FlagSupplier.firstStringFlag);
        add("secondStringFlag", "", FlagSupplier.secondStringFlag);
        add("maxPublicEventsPerDay", 50000, FlagSupplier.maxPublicEventsPerDay);
        add("maxRealtimeEventsPerDay", 10, FlagSupplier.maxRealtimeEventsPerDay);
        add("uploadUrl", "https://app-measurement.com/a", FlagSupplier.uploadUrl);
        add("sgtmServiceUploadAppsList", "", FlagSupplier.sgtmServiceUploadAppsList);
        add("sgtmUploadRetryInterval", 600000L, FlagSupplier.sgtmUploadRetryInterval);
        add("sgtmUploadRetryMaxWait", 21600000L, FlagSupplier.sgtmUploadRetryMaxWait);
        add("sgtmBatchRetryMaxWait", 21600000L, FlagSupplier.sgtmBatchRetryMaxWait);
        add("sgtmUploadMaxQueuedBatches", 5000, FlagSupplier.sgtmUploadMaxQueuedBatches);
        add("sgtmUploadMinDelayAfterStartup", 5000L, FlagSupplier.sgtmUploadMinDelayAfterStartup);
        add("sgtmUploadMinDelayAfterBackground", 600000L, FlagSupplier.sgtmUploadMinDelayAfterBackground);
        add("configCacheTime", 86400000L, FlagSupplier.configCacheTime);
        add("uploadWindowInterval", 3600000L, FlagSupplier.uploadWindowInterval);
        add("uploadMinimumDelay", 500L, FlagSupplier.uploadMinimumDelay);
        add("staleDataDeletionInterval", 86400000L, FlagSupplier.staleDataDeletionInterval);
        add("initialUploadDelayTime", 15000L, FlagSupplier.initialUploadDelayTime);
        add("maxQueueTime", 518400000L, FlagSupplier.maxQueueTime);
        add("maxCurrencyTracked", 4, FlagSupplier.maxCurrencyTracked);
        add("idleDisconnectMillis", 5000L, FlagSupplier.idleDisconnectMillis);
        add("testBooleanFlag", false, FlagSupplier.testBooleanFlag);
        add("urlAuthority", "app-measurement.com", FlagSupplier.urlAuthority);
    }

    static Flag add(String name, Object fallback, FlagValueSupplier supplier) {
        Flag flag = new Flag(name, fallback, supplier);
        flags.add(flag);
        return flag;
    }

    // Number values of any width.
    public long getLong(String appId, Flag flag) {
        return ((Number) flag.get(null)).longValue();
    }

    public boolean isFlagEnabled(String appId, Flag flag) {
        return (Boolean) flag.get(null);
    }

    /**
     * A flag definition: its value comes from the supplier, else the default.
     */
    public static final class Flag {
        public final String name;
        public final Object fallback;
        public final FlagValueSupplier supplier;

        public Flag(String name, Object fallback, FlagValueSupplier supplier) {
            this.name = name;
            this.fallback = fallback;
            this.supplier = supplier;
        }

        // The argument is not used.
        public Object get(Object unused) {
            try {
                Object value = supplier.zza();
                return value != null ? value : fallback;
            } catch (IllegalStateException | SecurityException e) {
                return fallback;
            }
        }
    }
}
