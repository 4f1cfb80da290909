// Stand-in for the coroutine FlowCollector.
package ed;

public interface f_2 {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
