/*
 * Robolectric tests for level-gated logging, deferral of native sessions until a component
 * arrives, and rollout state persistence, all observed through ShadowLog under the
 * FirebaseCrashlytics tag. logs renders each entry as its numeric priority followed by its
 * message, so 5w is a warning w and 3d2 a debug d2. Entries pile up within a test, so each list
 * assertion covers every line logged so far.
 */
package app.crashlytics;

import static org.junit.Assert.*;

import android.app.Application;
import android.util.Log;


import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import e9.RolloutEntry;
import e9.RolloutEntryImpl;
import e9.RolloutSet;
import h7.Dispatcher;
import n.Dependencies;
import o7.Workers;
import p7.RolloutRecord;
import p7.MetaDataStore;
import q7.SessionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {
    static final String T = "FirebaseCrashlytics";

    static List<String> logs() {
        return ShadowLog.getLogsForTag(T).stream().map(i -> i.type + i.msg).collect(Collectors.toList());
    }

    @Test
    public void logger2GatesByLevel() {
        Exception e = new Exception();
        // Before setLoggable only the warning is recorded; the debug and verbose calls below are
        // dropped, which is why the expected list starts with 5w.
        Logger2.instance.logWarning("w", e);
        Logger2.instance.logDebug("d");
        Logger2.instance.logVerbose("v");
        ShadowLog.setLoggable(T, Log.VERBOSE);
        Logger2.instance.logDebug("d2");
        Logger2.instance.logVerbose("v2");
        // d2 and v2 appear because the tag is now loggable at VERBOSE, which admits debug as well.
        assertEquals(List.of("5w", "3d2", "2v2"), logs());
        // The warning entry keeps the very exception object passed in.
        assertSame(e, ShadowLog.getLogsForTag(T).get(0).throwable);
    }

    @Test
    public void nativeSessionManagerWaitsForComponent() {
        ShadowLog.setLoggable(T, Log.VERBOSE);
        Dispatcher d = new Dispatcher();
        NativeSessionManager m = new NativeSessionManager(d);
        // With no component provided, m answers with the shared fallback config and reports both
        // collection and the feature as disabled.
        assertSame(NativeSessionManager.fallback, m.getConfig("x"));
        assertFalse(m.isDataCollectionEnabled() || m.isFeatureEnabled("f"));
        m.deferOpenSession("s1", 1000, new SessionData());
        // Deferring logs one verbose line, priority 2, that names the session.
        assertEquals(List.of("2Deferring native open session: s1"), logs());
        NativeSessionManager c = new NativeSessionManager(new Dispatcher());
        // Providing c through the dispatcher makes it m's delegate and logs one more line, two in
        // total.
        d.provide(c);
        assertSame(c, m.delegate.get());
        assertEquals(2, logs().size());
    }

    @Test
    public void rolloutStateStoredOnChange() {
        ShadowLog.setLoggable(T, Log.DEBUG);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Workers built on Runnable::run execute tasks on the calling thread, so the state file
        // exists by the time it is read back.
        Dependencies deps = new Dependencies("s", new MetaDataStore(dir), new Workers(Runnable::run));
        // The value is 300 characters, but the stored record keeps only its first 256, as r1
        // shows.
        String v = "x".repeat(300);
        RolloutSet set = new RolloutSet(new HashSet<RolloutEntry>(List.of(new RolloutEntryImpl("r1", "k", v, "a", 1),
            new RolloutEntryImpl("r2", "k", "b", "a", 1))));
        RolloutStateUpdater u = new RolloutStateUpdater(deps);
        u.updateRolloutState(set);
        RolloutRecord r1 = new RolloutRecord("r1", "k", v.substring(0, 256), "a", 1);
        // Both entries survive; only r1's value is shortened.
        assertEquals(Set.of(r1, new RolloutRecord("r2", "k", "b", "a", 1)), new HashSet<>(deps.rolloutsState.getRolloutAssignmentList()));
        File f = new File(dir, "s/rollouts-state");
        // The state is written to the file rollouts-state inside the session directory s.
        assertTrue(new MetaDataStore(dir).read("s", "rollouts-state").contains(r1.toString()));
        f.delete();
        u.updateRolloutState(set);
        // After the file is deleted, applying the same set again does not recreate it, so a
        // repeated state is not written.
        assertFalse(f.exists());
        // Both calls still log the debug line, once each.
        assertEquals(List.of("3Updated Crashlytics Rollout State", "3Updated Crashlytics Rollout State"), logs());
    }
}
