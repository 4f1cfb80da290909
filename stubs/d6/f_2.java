// Stand-in for the accessibility command-arguments base class; it declares nothing.
package d6;

public class f_2 {
}
