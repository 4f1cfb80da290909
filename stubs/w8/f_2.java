// Stand-in for the performance TransportManager singleton (a holder only).
package w8;

public final class f_2 {
    public static final f_2 s = new f_2();
}
