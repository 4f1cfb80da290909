/*
 * Pairs the binary messenger with the instance manager and builds one ProxyCodec over that
 * manager. Every caller of d() therefore shares one codec and one id table.
 */
package app.dispatch2;

import hb.BinaryMessenger;

/** Pigeon registrar of the webview plugin: its messenger, instance manager and a codec over the manager. */
public class ProxyRegistrar {
    public final BinaryMessenger binaryMessenger;
    public final PigeonInstanceManager instanceManager;
    private final ProxyCodec codec;

    public ProxyRegistrar(BinaryMessenger binaryMessenger, PigeonInstanceManager instanceManager) {
        this.binaryMessenger = binaryMessenger;
        this.instanceManager = instanceManager;
        this.codec = new ProxyCodec(instanceManager);
    }

    public ProxyCodec d() {
        return codec;
    }
}
