// Stand-in for the proto serializer: the default message and the registry handed to its parser.
package com.google.android.gms.internal.measurement;

public final class qf {
    public final f1 a;
    public final Object b;

    public qf(f1 defaultMessage, Object registry) {
        this.a = defaultMessage;
        this.b = registry;
    }
}
