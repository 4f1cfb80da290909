// Stand-in for the ads plugin's paid-event listener (kind 3): reports the paid value to the ad manager.
package n7;

public final class PaidEventListener {
    private final Object manager;
    private final Object ad;

    public PaidEventListener(int kind, Object manager, Object ad) {
        this.manager = manager;
        this.ad = ad;
    }

    public void onPaidEvent(Object adValue) {
        ((l7.AdInstanceManager) manager).onPaidEvent(((qb.h0_2) ad).a, adValue);
    }
}
