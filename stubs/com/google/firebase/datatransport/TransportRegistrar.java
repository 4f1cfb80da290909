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

    /**
     * Gives a transport context; the real registrar gives a transport-runtime factory.
     */
    private static l4.TransportContext factory(byte[] destination) {
        f6.TransportContextBuilder builder = l4.TransportContext.builder().p("cct");
        builder.d = v4.Priority.DEFAULT;
        builder.c = destination;
        return builder.c();
    }
}
