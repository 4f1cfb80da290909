// Stand-in for the bound measurement service's binder: records each call, or throws the failure set.
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dispatch3.RemoteService;

public class ServiceBinder extends Binder implements RemoteService {
    public final List<List<Object>> screens = new ArrayList<>();
    public RemoteException failure;

    @Override
    public void sendCurrentScreen(long id, String name, String className, String packageName) throws RemoteException {
        if (failure != null) {
            throw failure;
        }
        screens.add(Arrays.asList(id, name, className, packageName));
    }
}
