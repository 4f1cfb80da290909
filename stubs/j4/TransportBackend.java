// Stand-in for a transport backend: decorate returns the event as the backend will store it.
package j4;

public interface TransportBackend {
    l4.EventInternal decorate(l4.EventInternal event);
}
