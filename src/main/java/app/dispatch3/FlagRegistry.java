/*
 * Defines every flag once, as a name plus a supplier, in one static list whose order follows
 * declaration: the three named constants come first, then the static block. Values are not stored.
 * Each read asks the supplier again, so a flag's value can change between calls, and the typed
 * getters only cast what the supplier returns.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.List;

import app.measurement.flags.FlagSupplier;

/**
 * The flag registry: one definition per FlagSupplier constant. An instance is the hub's flag
 * lookup.
 */
public class FlagRegistry {
    /**
     * This must stay the first static field. The Flag constants below call add during class
     * initialization, and they would find a null list if it were declared later.
     */
    public static final List<Flag> flags = new ArrayList<>();
    public static final Flag RETRY_DELAY = add("uploadRetryTime", FlagSupplier.uploadRetryTime);
    public static final Flag UPLOAD_INTERVAL = add("realtimeUploadInterval", FlagSupplier.realtimeUploadInterval);
    // No supplier is named for it; it takes the first boolean flag.
    public static final Flag elapsedSessionTime = add("firstBooleanFlag", FlagSupplier.firstBooleanFlag);

    static {
        add("secondBooleanFlag", FlagSupplier.secondBooleanFlag);
        add("thirdBooleanFlag", FlagSupplier.thirdBooleanFlag);
        add("campaignParamsTriggeringInfoUpdate", FlagSupplier.campaignParamsTriggeringInfoUpdate);
        add("firstStringFlag", FlagSupplier.firstStringFlag);
        add("secondStringFlag", FlagSupplier.secondStringFlag);
        add("maxPublicEventsPerDay", FlagSupplier.maxPublicEventsPerDay);
        add("maxRealtimeEventsPerDay", FlagSupplier.maxRealtimeEventsPerDay);
        add("uploadUrl", FlagSupplier.uploadUrl);
        add("sgtmServiceUploadAppsList", FlagSupplier.sgtmServiceUploadAppsList);
        add("sgtmUploadRetryInterval", FlagSupplier.sgtmUploadRetryInterval);
        add("sgtmUploadRetryMaxWait", FlagSupplier.sgtmUploadRetryMaxWait);
        add("sgtmBatchRetryMaxWait", FlagSupplier.sgtmBatchRetryMaxWait);
        add("sgtmUploadMaxQueuedBatches", FlagSupplier.sgtmUploadMaxQueuedBatches);
        add("sgtmUploadMinDelayAfterStartup", FlagSupplier.sgtmUploadMinDelayAfterStartup);
        add("sgtmUploadMinDelayAfterBackground", FlagSupplier.sgtmUploadMinDelayAfterBackground);
        add("configCacheTime", FlagSupplier.configCacheTime);
        add("uploadWindowInterval", FlagSupplier.uploadWindowInterval);
        add("uploadMinimumDelay", FlagSupplier.uploadMinimumDelay);
        add("staleDataDeletionInterval", FlagSupplier.staleDataDeletionInterval);
        add("initialUploadDelayTime", FlagSupplier.initialUploadDelayTime);
        add("maxQueueTime", FlagSupplier.maxQueueTime);
        add("maxCurrencyTracked", FlagSupplier.maxCurrencyTracked);
        add("idleDisconnectMillis", FlagSupplier.idleDisconnectMillis);
        add("testBooleanFlag", FlagSupplier.testBooleanFlag);
        add("urlAuthority", FlagSupplier.urlAuthority);
    }

    /**
     * A Flag made directly with new is not in flags, because only add registers one.
     */
    static Flag add(String name, FlagValueSupplier supplier) {
        Flag flag = new Flag(name, supplier);
        flags.add(flag);
        return flag;
    }

    // Number values of any width.
    public long getLong(String appId, Flag flag) {
        // The supplier must return a Number: an Integer 30 gives 30L, and anything else throws
        // ClassCastException.
        return ((Number) flag.get(null)).longValue();
    }

    public boolean isFlagEnabled(String appId, Flag flag) {
        // A null value throws NullPointerException when it is unboxed, and a value that is not a
        // Boolean throws ClassCastException.
        return (Boolean) flag.get(null);
    }

    /**
     * A flag definition: a name and the supplier of its value.
     */
    public static final class Flag {
        public final String name;
        public final FlagValueSupplier supplier;

        public Flag(String name, FlagValueSupplier supplier) {
            this.name = name;
            this.supplier = supplier;
        }

        // The argument is not used.
        public Object get(Object unused) {
            // There is no caching; each call asks the supplier again.
            return supplier.zza();
        }
    }
}
