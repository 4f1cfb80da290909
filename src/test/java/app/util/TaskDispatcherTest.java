/*
 * Tests TaskDispatcher, whose constructor number picks what it does. Some numbers give a query run
 * by the SQLite event store. Others give payload encoders (JSON or protobuf wire bytes) or
 * factories that build components from a ComponentContainer. Passing the wrong input type to a
 * chosen behaviour throws ClassCastException.
 */
package app.util;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.datatransport.TransportRegistrar;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l4.TransportContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    @Test
    public void listsContextsWithPendingEvents() {
        List<Cursor> cursors = new ArrayList<>();
        EventSchema schema = new EventSchema(RuntimeEnvironment.getApplication(), null);
        // The cursor factory keeps every cursor the query opens, so the test can check that the
        // query closes it.
        schema.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((db, d, t, q) -> {
            Cursor c = new SQLiteCursor(d, t, q);
            cursors.add(c);
            return c;
        }).build());
        SQLiteDatabase db = schema.getWritableDatabase();
        // Context 3 gets no events. The event inserts use contexts 1, 1 and 2, so the duplicate
        // for context 1 tests de-duplication.
        Object[][] rows = {{1, "cct", 0, null}, {2, "cct", 2, "AQI="}, {3, "x", 1, null}};
        for (Object[] row : rows) {
            db.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, ?)", row);
        }
        for (int id : new int[] {1, 1, 2}) {
            db.execSQL("INSERT INTO events (context_id, transport_name) VALUES (?, 't')", new Object[] {id});
        }
        // The result holds only contexts that have events, each once. The encoded extras in row 2
        // come back as the byte array in the expected TransportContext.
        Object contexts = new s4.SQLiteEventStore(schema).k(new TaskDispatcher(19));
        assertEquals(List.of(new TransportContext("cct", v4.Priority.fromValue(0), null), new TransportContext("cct", v4.Priority.fromValue(2), new byte[] {1, 2})), contexts);
        assertTrue(cursors.get(0).isClosed());
        schema.close();
    }

    @Test
    public void encodesPayloads() {
        // Number 20 encodes this object as UTF-8 JSON with fields in the order shown.
        byte[] json = (byte[]) new TaskDispatcher(20).apply(new q7.n2_2("1.0", "app", 4));
        assertEquals("{\"sdkVersion\":\"1.0\",\"gmpAppId\":\"app\",\"platform\":4}", new String(json, StandardCharsets.UTF_8));
        y8.o0_2 builder = y8.r0_2.z();
        builder.q("t");
        builder.m(3, "n");
        y8.f0_2 metric = new y8.f0_2();
        metric.traceMetric = (y8.r0_2) builder.build();
        // Number 0 serializes the metric to wire bytes, and parsing those bytes back gives an
        // equal message.
        byte[] wire = (byte[]) new TaskDispatcher(0).apply(metric);
        assertEquals(metric, y8.f0_2.parseFrom(wire));
        assertThrows(ClassCastException.class, () -> new TaskDispatcher(20).apply(metric));
        assertThrows(ClassCastException.class, () -> new TaskDispatcher(0).apply("x"));
    }

    @Test
    public void buildsComponents() {
        Set<z8.LibraryVersion> versions = Set.of(new z8.LibraryVersion("fire-core", "1.0"));
        h7.ComponentContainer container = new h7.ComponentContainer(Map.of(z8.LibraryVersion.class, versions));
        // Numbers 0 and 1 both produce publishers that share the z8.c_2.c instance and keep the
        // container's version set by identity.
        z8.DefaultUserAgentPublisher publisher = (z8.DefaultUserAgentPublisher) new TaskDispatcher(0).create(container);
        assertSame(versions, publisher.a);
        assertNotNull(z8.c_2.c);
        assertSame(z8.c_2.c, publisher.b);
        assertSame(publisher.b, ((z8.DefaultUserAgentPublisher) new TaskDispatcher(1).create(container)).b);
        // Numbers 25, 26 and 27 give the same results as TransportRegistrar's c, b and a for the
        // same container.
        assertEquals(TransportRegistrar.c(container), new TaskDispatcher(25).create(container));
        assertEquals(TransportRegistrar.b(container), new TaskDispatcher(26).create(container));
        assertEquals(TransportRegistrar.a(container), new TaskDispatcher(27).create(container));
    }
}
