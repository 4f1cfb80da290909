// Stand-in for the flow operator's collector: kinds 1 and 2 pass each value on unchanged.
package ed;

public final class m0_2 implements kotlinx.coroutines.flow.FlowCollector {
    private final kotlinx.coroutines.flow.FlowCollector downstream;

    public m0_2(kotlinx.coroutines.flow.FlowCollector downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
