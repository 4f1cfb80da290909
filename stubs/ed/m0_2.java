// Stand-in for the flow operator's collector: kinds 1 and 2 pass each value on unchanged.
package ed;

public final class m0_2 implements f_2 {
    private final f_2 downstream;

    public m0_2(f_2 downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, ic.c_2 continuation) {
        return downstream.emit(value, continuation);
    }
}
