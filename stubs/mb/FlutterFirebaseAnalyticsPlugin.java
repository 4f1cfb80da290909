// Stand-in for the Flutter analytics plugin: holds the analytics instance once attached.
package mb;

public class FlutterFirebaseAnalyticsPlugin {
    public Analytics a;
}
