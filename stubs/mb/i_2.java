// Stand-in for the Flutter analytics plugin: holds the analytics instance once attached.
package mb;

public class i_2 {
    public Analytics a;
}
