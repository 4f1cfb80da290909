// Stand-in for a data-store flow: collecting emits the current data once.
package a0;

public class j {
    public Object a;

    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return collector.emit(a, continuation);
    }
}
