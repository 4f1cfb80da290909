// Stand-in for the generated-message base: s(7) gives the message's parser (an e1_2).
package com.google.android.gms.internal.measurement;

public abstract class f1 extends l0_2 {
    public abstract Object s(int op);
}
