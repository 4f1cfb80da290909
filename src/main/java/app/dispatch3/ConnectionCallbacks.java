/*
 * Moves each ServiceConnection event off the calling thread onto the hub's single worker, where
 * the client's state is changed.
 */
package app.dispatch3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import connection.ConnectResult;

/**
 * Hands service connection events to the hub's worker. The bound binder is the RemoteService.
 */
public final class ConnectionCallbacks implements ServiceConnection {
    public final ServiceConnectionClient client;

    ConnectionCallbacks(ServiceConnectionClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.getScheduler().post(() -> {
            // The binder is stored as the client's remote even when it is null. Pending tasks run
            // only for a non-null binder.
            if ((client.remote = (RemoteService) binder) != null) {
                client.processPending();
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.getScheduler().post(new ActionTask(3, this, name));
    }

    public void onConnectionFailed(ConnectResult result) {
        client.getScheduler().post(new ActionTask(4, this, result));
    }
}
