// Stand-in for the measurement service's helper: holds the service.
package services;

import android.app.Service;

public class ServiceDelegate {
    public final Service service;

    public ServiceDelegate(Service service) {
        this.service = service;
    }
}
