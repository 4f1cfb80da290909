// Stand-in for kotlin Function1.
package rc;

public interface l_2 {
    Object invoke(Object value);
}
