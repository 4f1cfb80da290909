// Stand-in for the ad SDK's paid-event listener wrapper.
package b5;

public final class d3_2 {
    public final n7.PaidEventListener a;

    public d3_2(n7.PaidEventListener listener) {
        this.a = listener;
    }
}
