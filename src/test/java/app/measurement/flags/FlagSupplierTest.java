/*
 * Reads flag values through FlagSupplier's static suppliers and checks that d3_2.overrides
 * replaces them. The override test shows that an integer flag narrows the long value to int. The
 * finally block clears the overrides so they don't leak into other tests.
 */
package app.measurement.flags;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.measurement.d3_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagSupplierTest {
    @Test
    public void suppliesFlagValues() {
        assertEquals("https://app-measurement.com/a", FlagSupplier.uploadUrl.zza());
        assertEquals(50000, FlagSupplier.maxPublicEventsPerDay.zza());
        assertEquals("gclid,gbraid,gad_campaignid", FlagSupplier.campaignParamsTriggeringInfoUpdate.zza());
        assertEquals(false, FlagSupplier.testBooleanFlag.zza());
        assertEquals("app-measurement.com", FlagSupplier.urlAuthority.zza());
        // A supplier built from the number 99 gives the same value as urlAuthority.
        assertEquals("app-measurement.com", new FlagSupplier(99).zza());
        d3_2.overrides.put("measurement.upload.max_public_events_per_day", 5_000_000_000L);
        try {
            // 5,000,000,000 does not fit in an int. Only the low 32 bits remain: 5,000,000,000 −
            // 4,294,967,296 = 705,032,704.
            assertEquals(705032704, FlagSupplier.maxPublicEventsPerDay.zza());
        } finally {
            d3_2.overrides.clear();
        }
    }
}
