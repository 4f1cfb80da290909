// Stand-in for the Crashlytics report model: the few fields the JSON encoder writes.
package q7;

public final class n2_2 {
    public final String a;
    public final String b;
    public final int c;

    public n2_2(String sdkVersion, String gmpAppId, int platform) {
        this.a = sdkVersion;
        this.b = gmpAppId;
        this.c = platform;
    }
}
