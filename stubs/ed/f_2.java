// Stand-in for the coroutine FlowCollector.
package ed;

public interface f_2 {
    Object emit(Object value, ic.c_2 continuation);
}
