// Stand-in for the transport registrar's factories: each destination's factory is its transport context.
package com.google.firebase.datatransport;

import h7.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return factory(null);
    }

    public static Object b(ComponentContainer container) {
        return factory(new byte[] {1});
    }

    public static Object c(ComponentContainer container) {
        return factory(new byte[] {2});
    }

    private static l4.i_2 factory(byte[] destination) {
        f6.e_2 builder = l4.i_2.a().p("cct");
        builder.d = v4.a_2.DEFAULT;
        builder.c = destination;
        return builder.c();
    }
}
