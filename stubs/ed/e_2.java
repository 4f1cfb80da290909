// Stand-in for the coroutine Flow: collect hands every value to the collector.
package ed;

public interface e_2 {
    Object collect(f_2 collector, kotlin.coroutines.Continuation continuation);
}
