// Stand-in for a store update request: the next message from the current one.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncFunction;

public interface vd_2 extends AsyncFunction<Object, Object> {
}
