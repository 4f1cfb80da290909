// Stand-in for Kotlin's Ref.IntRef: an int shared by reference.
package kotlin.jvm.internal;

public class v_2 {
    public int element;
}
