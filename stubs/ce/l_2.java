// Stand-in for the serial-descriptor kind base: it keeps the int its subclass passes.
package ce;

public abstract class l_2 {
    public final int a;

    public l_2(int a) {
        this.a = a;
    }
}
