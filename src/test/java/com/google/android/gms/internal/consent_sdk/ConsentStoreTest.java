/*
 * Robolectric tests that drive a0_2 by setting its public fields directly. The first test uses it
 * as a builder of TransportEvent and checks that the required properties are reported in a fixed
 * order. The next two tests use store() to turn it into a store addressed by a Uri over a
 * temporary path. They test reads, writes and failures on a non-empty directory, and a start-up
 * that is retried after a failure but otherwise runs once. The last test creates seven message
 * classes by reflection and checks what f returns for each operation code.
 */
package com.google.android.gms.internal.consent_sdk;

import static org.junit.Assert.*;

import android.net.Uri;

import com.google.android.gms.internal.measurement.StoredValue;
import com.google.android.gms.internal.measurement.ff;
import com.google.android.gms.internal.measurement.qe;
import com.google.android.gms.internal.measurement.qf;
import com.google.android.gms.internal.measurement.vd_2;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import events.EncodedPayload;
import events.TransportEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class ConsentStoreTest {
    /**
     * JUnit gives each test a fresh root folder and deletes it afterwards, so files written by one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buildsTransportEvent() {
        a0_2 x = new a0_2();
        // Adding a pair must fail while g is unset, and the message names autoMetadata, the
        // property that b later fills with g itself.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> x.a("k", "v"));
        assertEquals("Property \"autoMetadata\" has not been set", e.getMessage());
        e = assertThrows(IllegalStateException.class, x::b);
        // With nothing set, b names every missing property, and the asserted message fixes their
        // order.
        assertEquals("Missing required properties: transportName encodedPayload eventMillis uptimeMillis"
                + " autoMetadata", e.getMessage());
        x.a = "t1";
        x.f = 2000L;
        // Setting a and f removed exactly transportName and uptimeMillis from the list, which ties
        // a to transportName and f to uptimeMillis.
        e = assertThrows(IllegalStateException.class, x::b);
        assertEquals("Missing required properties: encodedPayload eventMillis autoMetadata", e.getMessage());
        EncodedPayload p = new EncodedPayload("proto", new byte[] {1});
        x.d = p;
        x.e = 1000L;
        x.g = new HashMap();
        // The pair goes into g itself: the built event's autoMetadata is the same map and prints
        // as {k=v}.
        x.a("k", "v");
        TransportEvent t = x.b();
        assertEquals("t1", t.transportName);
        assertSame(p, t.encodedPayload);
        assertEquals(1000L, (long) t.eventMillis);
        assertEquals(2000L, (long) t.uptimeMillis);
        assertSame(x.g, t.autoMetadata);
        assertEquals("{k=v}", t.autoMetadata.toString());
        // No field here sets code, so the built event must carry null there.
        assertNull(t.code);
    }

    /**
     * c wraps StoredValue(0), and its field a is what d returns while nothing exists at the Uri; f
     * is the path's Uri, which need not exist yet.
     */
    private a0_2 store(File file) {
        a0_2 s = new a0_2();
        s.a = "store";
        s.c = new qf(new StoredValue(0), null);
        s.e = new qe(new ff());
        s.f = Uri.fromFile(file);
        return s;
    }

    @Test
    public void writesAndReadsFileStore() throws Exception {
        File file = new File(tmp.getRoot(), "s");
        a0_2 s = store(file);
        Uri uri = (Uri) s.f;
        // The file is absent, so d must return c's own object, not a value read from disk.
        assertSame(((qf) s.c).a, s.d(uri));
        s.e(uri, new StoredValue(42));
        assertFalse(new File(file + ".tmp").exists());
        // This read goes back through d, so it must see the 42 that e wrote, and no s.tmp may be
        // left beside the file.
        assertEquals(42, ((StoredValue) s.d(uri)).a);

        // A non-empty directory at the Uri must make both the read and the write fail with
        // IOException. The failed write must leave no d.tmp and keep the directory's contents.
        File dir = tmp.newFolder("d");
        new File(dir, "x").createNewFile();
        Uri dirUri = Uri.fromFile(dir);
        assertThrows(IOException.class, () -> s.d(dirUri));
        assertThrows(IOException.class, () -> s.e(dirUri, new StoredValue(1)));
        assertFalse(new File(dir + ".tmp").exists());
        assertTrue(new File(dir, "x").exists());
    }

    @Test
    public void updatesAfterOneStartUp() throws Exception {
        // The path starts as a folder so that the first update fails; deleting the folder later
        // lets the following updates succeed.
        File file = tmp.newFolder("s");
        a0_2 s = store(file);
        s.h = new Object();
        s.i = ExecutionSequencer.create();
        // A direct executor service runs its tasks on the calling thread, so each future is
        // settled before get is called.
        s.d = MoreExecutors.newDirectExecutorService();
        // inc returns a StoredValue whose a is one more than the current value. From the empty
        // store's 0 the first successful update gives 1, and the next gives 2.
        vd_2 inc = cur -> Futures.immediateFuture(new StoredValue(((StoredValue) cur).a + 1));
        ListenableFuture f = s.c(inc, MoreExecutors.directExecutor());
        assertThrows(ExecutionException.class, f::get);
        // j is captured after the failure so the test can show that the next successful call
        // replaces it.
        Object failed = s.j;
        file.delete();
        assertEquals(1, ((StoredValue) s.c(inc, MoreExecutors.directExecutor()).get()).a);
        Object started = s.j;
        assertNotSame(failed, started);
        assertEquals(2, ((StoredValue) s.c(inc, MoreExecutors.directExecutor()).get()).a);
        // After a successful start, j stays the same object across updates, so start-up is not
        // repeated.
        assertSame(started, s.j);
        // A fresh store over the same file reads 2, which shows the update reached the file and
        // not only memory.
        assertEquals(2, ((StoredValue) store(file).d(Uri.fromFile(file))).a);
    }

    @Test
    public void answersMessageOperations() throws Exception {
        Class<?>[] types = {a1_2.class, a3_2.class, a5_2.class, b1_2.class, b3_2.class, b4_2.class, b5_2.class};
        // builders[k] is the builder class that f(5) must return for types[k].
        Class<?>[] builders = {z0_2.class, o2_2.class, z3.class, z0_2.class, o2_2.class, z3.class, z3.class};
        for (int k = 0; k < types.length; k++) {
            w5_2 m = (w5_2) types[k].getDeclaredConstructor().newInstance();
            // f(6) must return the default instance, the same object registered under the class in
            // the static map w5_2.a.
            Object def = m.f(6);
            assertSame(def, w5_2.a.get(types[k]));
            assertEquals((byte) 1, m.f(1));
            assertSame(def, ((p6_2) m.f(3)).a);
            // f(4) must create a new instance of the same class that still reports the shared
            // default.
            w5_2 n = (w5_2) m.f(4);
            assertSame(types[k], n.getClass());
            assertNotSame(def, n);
            assertSame(def, n.f(6));
            // Every builder is cast to z0_2, so o2_2 and z3 must be assignable to it, and each
            // builder must hold the default in a.
            z0_2 b = (z0_2) m.f(5);
            assertSame(builders[k], b.getClass());
            assertSame(def, b.a);
            assertThrows(NullPointerException.class, () -> m.f(2));
            assertThrows(NullPointerException.class, () -> m.f(7));
        }
    }
}
