// Stand-in for the FirebasePerformance singleton (a holder only).
package m8;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }
}
