/*
 * Maps one integer id to a behaviour behind a transformer interface and a component-factory
 * interface. With id 19, apply reads the transport contexts that have events from an SQLite
 * database into a list; with id 20 it encodes a message as UTF-8 bytes; with any other id it
 * returns the input's toByteArray result. create either hands off to TransportRegistrar factories
 * or builds a user-agent publisher from the container's library versions and a lazily created
 * shared z8.c_2. The static helpers only cast objects to ad-services types or return those
 * classes.
 */
package app.util;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.datatransport.TransportRegistrar;

import h7.ComponentContainer;
import h7.Qualified;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;

import q7.n2_2;

import y8.f0_2;

/**
 * One class serves several callback interfaces; the id given at construction picks the branch that
 * apply and create run.
 */
public final class TaskDispatcher implements s4.f_2, i4.Transformer, h7.ComponentFactory {
    /**
     * Fixed at construction, so one instance behaves the same way on every call to apply and
     * create.
     */
    public final int id;

    public TaskDispatcher(int i) {
        this.id = i;
    }

    /**
     * These are unchecked casts; an object of the wrong type fails with ClassCastException.
     */
    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static GetTopicsResponse asGetTopicsResponse(Object obj) {
        return (GetTopicsResponse) obj;
    }

    public static TopicsManager asTopicsManager(Object obj) {
        return (TopicsManager) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 19:
                // Reads every transport context that still has pending events
                Cursor query = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                // The finally block closes the cursor whether the loop finishes or throws.
                try {
                    ArrayList arrayList = new ArrayList();
                    while (query.moveToNext()) {
                        f6.TransportContextBuilder builder = l4.TransportContext.builder();
                        // Columns are read by position in SELECT order: 1 is backend_name, 2 is
                        // priority and 3 is extras.
                        builder.p(query.getString(1));
                        // The stored integer is turned back into a Priority through fromValue.
                        builder.d = v4.Priority.fromValue(query.getInt(2));
                        String string = query.getString(3);
                        // A null extras column stays null instead of being decoded; Base64.DEFAULT
                        // selects the default Base64 alphabet.
                        builder.c = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                        // Each row adds one built context; DISTINCT in the query keeps a context
                        // with many events from appearing twice.
                        arrayList.add(builder.c());
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 20:
                n2_2 message = (n2_2) obj;
                u7.a_2 instance = u7.a_2.b;
                Charset forName = Charset.forName("UTF-8");
                // getClass throws NullPointerException when u7.a_2.b is null.
                instance.getClass();
                // The message is first encoded to a string and then turned into UTF-8 bytes.
                String encoded = r7.a_2.a.d(message);
                return encoded.getBytes(forName);
            default:
                // Any id other than 19 or 20 expects an f0_2 argument.
                return ((f0_2) obj).toByteArray();
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.id) {
            // Ids 25 to 27 go to registrar factories; every other id builds the user-agent publisher.
            case 25:
                return TransportRegistrar.c(container);
            case 26:
                return TransportRegistrar.b(container);
            case 27:
                return TransportRegistrar.a(container);
            default:
                // Collects every LibraryVersion that is registered unqualified in the container.
                Set versions = container.setOf(Qualified.unqualified(z8.LibraryVersion.class));
                z8.c_2 shared = z8.c_2.c;
                // Double-checked lazy creation: the read without a lock skips locking once the
                // instance is set, and the second read inside the lock stops two threads from each
                // creating one.
                if (shared == null) {
                    synchronized (z8.c_2.class) {
                        shared = z8.c_2.c;
                        if (shared == null) {
                            shared = new z8.c_2(0);
                            z8.c_2.c = shared;
                        }
                    }
                }
                // Each call returns a new publisher, but all of them share the single z8.c_2.
                return new z8.DefaultUserAgentPublisher(versions, shared);
        }
    }
}
