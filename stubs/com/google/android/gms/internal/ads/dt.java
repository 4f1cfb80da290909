// Stand-in for the loaded native ad: its delegate, which keeps the paid-event listener, and its response info.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class dt {
    public Delegate a = new Delegate();
    public Object b;

    public Object g() {
        return b;
    }

    public static class Delegate {
        public b5.d3_2 a;

        public void H2(b5.d3_2 listener) throws RemoteException {
            a = listener;
        }
    }
}
