/*
 * Exposes measurement flag values through the FlagValueSupplier method zza. One shared instance
 * exists per flag, and each is fixed to an index that chooses a branch of a switch. Most branches
 * first call get on b3_2.b, then read a flag by name through d3_2.a, passing a number and a
 * literal value with it. The result is cast to Boolean, String, Long or int. isMainThread is a
 * separate helper that checks which thread is running.
 */
package app.measurement.flags;

import android.os.Looper;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3;
import com.google.android.gms.internal.measurement.p4;
import com.google.android.gms.internal.measurement.q3_2;

import java.util.List;

import app.dispatch3.FlagRegistry;
import app.dispatch3.FlagValueSupplier;

// Each instance supplies the flag value selected by its index
public final class FlagSupplier implements FlagValueSupplier {
    public static FlagSupplier cachedInstance;
    /**
     * These shared instances take indexes 2 through 29 in declaration order, one for each branch
     * of zza.
     */
    public static final FlagSupplier firstBooleanFlag = new FlagSupplier(2);
    public static final FlagSupplier secondBooleanFlag = new FlagSupplier(3);
    public static final FlagSupplier thirdBooleanFlag = new FlagSupplier(4);
    public static final FlagSupplier campaignParamsTriggeringInfoUpdate = new FlagSupplier(5);
    public static final FlagSupplier firstStringFlag = new FlagSupplier(6);
    public static final FlagSupplier secondStringFlag = new FlagSupplier(7);
    public static final FlagSupplier maxPublicEventsPerDay = new FlagSupplier(8);
    public static final FlagSupplier maxRealtimeEventsPerDay = new FlagSupplier(9);
    public static final FlagSupplier uploadUrl = new FlagSupplier(10);
    public static final FlagSupplier sgtmServiceUploadAppsList = new FlagSupplier(11);
    public static final FlagSupplier sgtmUploadRetryInterval = new FlagSupplier(12);
    public static final FlagSupplier sgtmUploadRetryMaxWait = new FlagSupplier(13);
    public static final FlagSupplier sgtmBatchRetryMaxWait = new FlagSupplier(14);
    public static final FlagSupplier sgtmUploadMaxQueuedBatches = new FlagSupplier(15);
    public static final FlagSupplier sgtmUploadMinDelayAfterStartup = new FlagSupplier(16);
    public static final FlagSupplier sgtmUploadMinDelayAfterBackground = new FlagSupplier(17);
    public static final FlagSupplier configCacheTime = new FlagSupplier(18);
    public static final FlagSupplier uploadWindowInterval = new FlagSupplier(19);
    public static final FlagSupplier realtimeUploadInterval = new FlagSupplier(20);
    public static final FlagSupplier uploadMinimumDelay = new FlagSupplier(21);
    public static final FlagSupplier staleDataDeletionInterval = new FlagSupplier(22);
    public static final FlagSupplier initialUploadDelayTime = new FlagSupplier(23);
    public static final FlagSupplier uploadRetryTime = new FlagSupplier(24);
    public static final FlagSupplier maxQueueTime = new FlagSupplier(25);
    public static final FlagSupplier maxCurrencyTracked = new FlagSupplier(26);
    public static final FlagSupplier idleDisconnectMillis = new FlagSupplier(27);
    public static final FlagSupplier testBooleanFlag = new FlagSupplier(28);
    public static final FlagSupplier urlAuthority = new FlagSupplier(29);
    /**
     * Set once in the constructor. Values 2 through 28 match a case in zza, and every other value,
     * including urlAuthority's 29, falls to the default branch.
     */
    public final int flagIndex;

    /**
     * The constructor is public, so an instance can be made with any index; an index outside 2 to
     * 28 reads the url_authority flag.
     */
    public FlagSupplier(int flagIndex) {
        this.flagIndex = flagIndex;
    }

    /**
     * Returns true only on the thread that runs the main looper; a thread with no looper gets null
     * from myLooper, so it returns false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Reads through the flag sources on every call and stores nothing in the instance. The runtime
     * type of the returned Object depends on the index: Boolean for 2 to 4 and 28; String for 5 to
     * 7, 10, 11 and the default; Integer for 8, 9, 15 and 26; Long for the rest. Callers must cast
     * the result to match.
     */
    @Override
    public Object zza() {
        switch (flagIndex) {
            // Cases 2 to 4 share one shape: each casts a static flag's get result to Boolean and
            // boxes it again through Boolean.valueOf, which unboxes first, so a null result would
            // throw NullPointerException.
            case 2:
                i3_2 firstFlags = (i3_2) h3_2.b.a.a;
                return Boolean.valueOf((Boolean) k3_2.a.get());
            case 3:
                m3_2 secondFlags = (m3_2) l3_2.b.a.a;
                return Boolean.valueOf((Boolean) n3_2.a.get());
            case 4:
                b4_2 thirdFlags = (b4_2) a4_2.b.a.a;
                return Boolean.valueOf((Boolean) c4_2.a.get());
            case 5:
                // The literal passed with this flag name is a comma-separated list of three names,
                // returned as one String and not split here.
                List list3 = FlagRegistry.flags;
                b3_2.b.get();
                return (String) d3_2.a.h(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
            case 6:
                List list4 = FlagRegistry.flags;
                p3 stringFlags = (p3) o3_2.b.a.a;
                return (String) q3_2.a.get();
            // This case differs from case 6 only in reading field c of q3_2 instead of field a.
            case 7:
                List list5 = FlagRegistry.flags;
                p3 moreStringFlags = (p3) o3_2.b.a.a;
                return (String) q3_2.c.get();
            case 8:
                List list6 = FlagRegistry.flags;
                b3_2.b.get();
                // The Long is narrowed with an int cast, so 50000 comes back as Integer 50000,
                // while a value beyond int range would wrap rather than throw; cases 9, 15 and 26
                // narrow in the same way.
                return (int) ((Long) d3_2.a.f(72, 50000L, "measurement.upload.max_public_events_per_day").get()).longValue();
            case 9:
                List list7 = FlagRegistry.flags;
                b3_2.b.get();
                return (int) ((Long) d3_2.a.f(74, 10L, "measurement.upload.max_realtime_events_per_day").get()).longValue();
            case 10:
                List list8 = FlagRegistry.flags;
                b3_2.b.get();
                return (String) d3_2.a.h(78, "measurement.upload.url", "https://app-measurement.com/a").get();
            case 11:
                List list9 = FlagRegistry.flags;
                b3_2.b.get();
                return (String) d3_2.a.h(44, "measurement.sgtm.service_upload_apps_list", "").get();
            case 12:
                List list10 = FlagRegistry.flags;
                b3_2.b.get();
                // Cases 12 to 14, 16 to 25 and 27 return the Long unchanged, with no narrowing.
                return (Long) d3_2.a.f(51, 600000L, "measurement.sgtm.upload.retry_interval").get();
            case 13:
                List list11 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(52, 21600000L, "measurement.sgtm.upload.retry_max_wait").get();
            case 14:
                List list12 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(43, 21600000L, "measurement.sgtm.batch.retry_max_wait").get();
            case 15:
                List list13 = FlagRegistry.flags;
                b3_2.b.get();
                return (int) ((Long) d3_2.a.f(47, 5000L, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
            case 16:
                List list14 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get();
            case 17:
                List list15 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(48, 600000L, "measurement.sgtm.upload.min_delay_after_background").get();
            case 18:
                List list16 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(5, 86400000L, "measurement.config.cache_time").get();
            case 19:
                List list17 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(79, 3600000L, "measurement.upload.window_interval").get();
            case 20:
                List list18 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(33, 10000L, "measurement.upload.realtime_upload_interval").get();
            case 21:
                List list19 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(28, 500L, "measurement.upload.minimum_delay").get();
            case 22:
                List list20 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get();
            case 23:
                List list21 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(64, 15000L, "measurement.upload.initial_upload_delay_time").get();
            case 24:
                List list22 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(77, 1800000L, "measurement.upload.retry_time").get();
            case 25:
                List list23 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(73, 518400000L, "measurement.upload.max_queue_time").get();
            case 26:
                List list24 = FlagRegistry.flags;
                b3_2.b.get();
                return (int) ((Long) d3_2.a.f(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get()).longValue();
            case 27:
                List list25 = FlagRegistry.flags;
                b3_2.b.get();
                return (Long) d3_2.a.f(36, 5000L, "measurement.service_client.idle_disconnect_millis").get();
            // This is the only branch that reads through n4_2 and p4 instead of b3_2 and d3_2, and
            // it passes a boolean literal rather than a number or a string.
            case 28:
                List list26 = FlagRegistry.flags;
                n4_2.b.get();
                return (Boolean) p4.a.b(0, "measurement.test.boolean_flag", false).get();
            // Reached for index 29 (urlAuthority) and for any index that no case matches, such as
            // 0, 1 or a negative value.
            default:
                List list27 = FlagRegistry.flags;
                b3_2.b.get();
                return (String) d3_2.a.h(7, "measurement.config.url_authority", "app-measurement.com").get();
        }
    }
}
