// Stand-in for the store's start-up task: one read of the store file.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import com.google.android.gms.internal.consent_sdk.a0_2;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class StoreStartTask implements AsyncCallable<Object> {
    private final a0_2 store;

    public StoreStartTask(a0_2 store, int kind) {
        this.store = store;
    }

    @Override
    public ListenableFuture<Object> call() throws Exception {
        // The store's Uri is kept in the free field f (the first commit keeps it nowhere).
        return Futures.immediateFuture(store.d((Uri) store.f));
    }
}
