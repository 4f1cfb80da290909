/*
 * Abstract base whose static ConcurrentHashMap records one default instance per class. l puts an
 * entry or overwrites the existing one for that class, and each subclass supplies f.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class w5_2 {
    // Default instance of each message class, registered by its static initializer.
    static final Map<Class<?>, w5_2> a = new ConcurrentHashMap<>();

    public static void l(Class<?> type, w5_2 defaultInstance) {
        a.put(type, defaultInstance);
    }

    public abstract Object f(int i);
}
