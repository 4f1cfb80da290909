// Stand-in for the transport Transformer: turns a payload into the bytes that are sent.
package i4;

public interface Transformer {
    Object apply(Object payload);
}
