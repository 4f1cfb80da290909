/*
 * Serves three roles through its untyped public slots, each method casting them to the types its
 * role needs. As a builder, it collects transport event properties and checks the required ones
 * before it constructs a TransportEvent. As a store front, it submits a start task once,
 * resubmitting it if it failed, and then queues each update task behind it on one
 * ExecutionSequencer. As a file codec, it reads a message from a Uri, falling back to a default
 * when the file is absent, and writes one through a synced temporary file that is then renamed
 * over the target.
 */
package com.google.android.gms.internal.consent_sdk;

import android.net.Uri;

import com.google.android.gms.internal.measurement.StoreStartTask;
import com.google.android.gms.internal.measurement.StoreUpdateTask;
import com.google.android.gms.internal.measurement.TracePropagation;
import com.google.android.gms.internal.measurement.cb_2;
import com.google.android.gms.internal.measurement.ff;
import com.google.android.gms.internal.measurement.gg;
import com.google.android.gms.internal.measurement.oe;
import com.google.android.gms.internal.measurement.qe;
import com.google.android.gms.internal.measurement.qf;
import com.google.android.gms.internal.measurement.vd_2;
import com.google.android.gms.internal.measurement.ze;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import events.EncodedPayload;
import events.TransportEvent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class a0_2 {
    /**
     * In b() this is the transport name; in d() and e() it labels the trace span and is passed to
     * the error wrapper.
     */
    public String a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;

    /**
     * Adds one entry to the map in g, replacing any earlier value for the same key; the map is
     * never created here, so it must be set beforehand.
     */
    public void a(String key, String value) {
        HashMap metadata = (HashMap) this.g;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put(key, value);
    }

    /**
     * Requires a, d, e, f and g; c, h, b, i and j may be null and are passed through unchecked.
     * The missing names are gathered so that one exception lists them all: with a and e null, the
     * message is "Missing required properties: transportName eventMillis".
     */
    public TransportEvent b() {
        String missing;
        // The leading space keeps the names that are appended later separated from one another and
        // from the message prefix.
        if (a == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if (d == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (e == null) {
            missing = missing.concat(" eventMillis");
        }
        if (f == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if (g == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Each cast throws ClassCastException if its slot holds another type.
        return new TransportEvent(a, (Integer) c, (EncodedPayload) d, (Long) e, (Long) f, (HashMap) g, (Integer) h,
                (String) b, (byte[]) i, (byte[]) j);
    }

    /**
     * Returns a future for one update. Under the lock held on h, it makes sure a start future
     * exists in j, then submits the update task on the same sequencer with that start future.
     * Updates therefore run in submission order, each one after the start task.
     */
    public ListenableFuture c(vd_2 request, Executor executor) {
        ListenableFuture pending;
        synchronized (h) {
            ListenableFuture current = (ListenableFuture) this.j;
            // A finished task that failed is dropped so that it is started again.
            if (current != null && current.isDone()) {
                try {
                    // Returns normally for a successful task, so j is kept and the start task is
                    // not repeated; only an ExecutionException clears it.
                    Futures.getDone((ListenableFuture) this.j);
                } catch (ExecutionException failed) {
                    this.j = null;
                }
            }
            if (this.j == null) {
                // The nonCancellationPropagating wrapper means that cancelling this shared future
                // does not cancel the underlying start task.
                this.j = Futures.nonCancellationPropagating(((ExecutionSequencer) i).submitAsync(TracePropagation.propagate(new StoreStartTask(this, 0)), (ListeningExecutorService) d));
            }
            pending = (ListenableFuture) this.j;
        }
        // directExecutor is used because the task only chains asynchronous work; it runs on
        // whichever thread finishes the preceding step.
        return ((ExecutionSequencer) i).submitAsync(TracePropagation.propagate(new StoreUpdateTask(this, pending, request, executor, 2)), MoreExecutors.directExecutor());
    }

    /**
     * Parses the message at uri. A missing file yields the parser's default message parser.a.
     * Other I/O failures are wrapped by cb_2.a together with the uri and name.
     */
    public com.google.android.gms.internal.measurement.l0_2 d(Uri uri) throws IOException {
        try {
            qf parser = (qf) this.c;
            String name = this.a;
            qe files = (qe) this.e;
            try {
                try (gg span = com.google.android.gms.internal.measurement.c1_2.b("Read ".concat(String.valueOf(name)))) {
                    com.google.android.gms.internal.measurement.f1 message;
                    // The stream is closed before the parsed message is returned.
                    try (InputStream stream = com.google.android.gms.internal.measurement.b1_2.d(files.b(uri))) {
                        message = ((com.google.android.gms.internal.measurement.e1_2) parser.a.s(7)).a(stream, parser.b);
                    }
                    return message;
                }
            } catch (FileNotFoundException notFound) {
                try {
                    oe file = files.b(uri);
                    // Fall back to the default message unless the backend still reports the file.
                    if (file.a_4.c(file.d)) {
                        throw notFound;
                    }
                    return parser.a;
                } catch (IOException failure) {
                    // A failure during the existence check is wrapped the same way as a read
                    // failure.
                    throw cb_2.a(files, uri, failure, name);
                }
            } catch (IOException failure) {
                throw cb_2.a(files, uri, failure, name);
            }
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables unchanged instead of wrapping them.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes o beside the target first: a path of /data/s.pb becomes /data/s.pb.tmp. It flushes
     * and syncs that file, then renames it over uri, so the target is replaced only after a
     * complete, synced write. On failure, any leftover temporary file is deleted.
     */
    public void e(Uri uri, Object o) throws IOException {
        try {
            String name = this.a;
            qe files = (qe) this.e;
            Uri tempUri = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(".tmp")).build();
            try {
                try (gg span = com.google.android.gms.internal.measurement.c1_2.b("Write ".concat(String.valueOf(name)))) {
                    com.google.android.gms.internal.measurement.c6_2 syncer = new com.google.android.gms.internal.measurement.c6_2(7);
                    try {
                        oe tempFile = files.b(tempUri);
                        ArrayList streams = tempFile.a(tempFile.a_4.e(tempFile.d));
                        // Hands the opened streams to the syncer so it can reach the file
                        // descriptor used for the sync below.
                        syncer.d(streams);
                        try (OutputStream stream = (OutputStream) streams.get(0)) {
                            ((com.google.android.gms.internal.measurement.l0_2) o).b(stream);
                            // Without a syncable stream the write is aborted before the rename, so
                            // the target keeps its old contents.
                            if (syncer.c == null) {
                                throw new androidx.datastore.preferences.protobuf.l_2("Cannot sync underlying stream");
                            }
                            ((OutputStream) syncer.b).flush();
                            ((ze) syncer.c).a.getFD().sync();
                        }
                    } catch (IOException failure) {
                        throw cb_2.a(files, uri, failure, name);
                    }
                }
                // The written temporary file replaces the target by a rename.
                oe source = files.b(tempUri);
                oe target = files.b(uri);
                ff backend = source.a_4;
                // A rename can only happen within a single backend.
                if (backend != target.a_4) {
                    throw new androidx.datastore.preferences.protobuf.l_2("Cannot rename file across backends");
                }
                backend.g(source.d, target.d);
            } catch (IOException failure) {
                // Catches wrapped write failures as well as rename failures.
                oe tempFile = files.b(tempUri);
                if (tempFile.a_4.c(tempFile.d)) {
                    try {
                        oe leftover = files.b(tempUri);
                        leftover.a_4.f(leftover.d);
                    } catch (IOException cleanupFailure) {
                        // A cleanup failure is attached to the original error rather than
                        // replacing it.
                        failure.addSuppressed(cleanupFailure);
                    }
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type inference makes T unchecked at call sites, and the RuntimeException return type
        // lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
