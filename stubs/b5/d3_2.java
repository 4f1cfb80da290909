// Stand-in for the ad SDK's paid-event listener wrapper.
package b5;

public final class d3_2 {
    public final n7.s_2 a;

    public d3_2(n7.s_2 listener) {
        this.a = listener;
    }
}
