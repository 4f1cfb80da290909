// Stand-in for the transport Transformer: turns a payload into the bytes that are sent.
package i4;

public interface d_2 {
    Object apply(Object payload);
}
