package app.dispatch2;

import hb.f_2;

/** Pigeon registrar of the webview plugin: messenger c, instance manager d and a codec over d. */
public class ProxyRegistrar {
    public final f_2 c;
    public final d_2 d;
    private final ProxyCodec codec;

    public ProxyRegistrar(f_2 c, d_2 d) {
        this.c = c;
        this.d = d;
        this.codec = new ProxyCodec(d);
    }

    public ProxyCodec d() {
        return codec;
    }
}
