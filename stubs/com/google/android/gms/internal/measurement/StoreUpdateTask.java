// Stand-in for a store update: after start-up, reads, applies the request and writes the result.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import com.google.android.gms.internal.consent_sdk.a0_2;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class StoreUpdateTask implements AsyncCallable<Object> {
    private final a0_2 store;
    private final ListenableFuture<?> pending;
    private final vd_2 request;
    private final Executor executor;

    public StoreUpdateTask(a0_2 store, ListenableFuture pending, vd_2 request, Executor executor, int kind) {
        this.store = store;
        this.pending = pending;
        this.request = request;
        this.executor = executor;
    }

    @Override
    public ListenableFuture<Object> call() {
        // The store's Uri is kept in the free field f (the first commit keeps it nowhere).
        Uri uri = (Uri) store.f;
        // A caller cancelling its update must not cancel the shared start-up task.
        return Futures.transformAsync(Futures.nonCancellationPropagating(pending),
                started -> Futures.transformAsync(request.apply(store.d(uri)), next -> {
                    store.e(uri, next);
                    return Futures.immediateFuture(next);
                }, (Executor) store.d), executor);
    }
}
