/*
 * A single binder call that sends the current screen's id, names and package.
 */
package app.dispatch3;

import android.os.RemoteException;

/**
 * The bound measurement service's calls.
 */
public interface RemoteService {
    void sendCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}
