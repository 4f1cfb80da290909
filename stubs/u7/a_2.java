// Stand-in for the Crashlytics report transform's shared instance.
package u7;

public final class a_2 {
    public static a_2 b = new a_2();
}
