/*
 * Empty abstract base that only classes in app.transport.model can extend, since no other
 * constructor exists.
 */
package app.transport.model;

/**
 * The constructor is package-private so NetworkConnectionInfo stays the only subclass, as its
 * equals expects.
 */
public abstract class NetworkConnectionInfoBase {
    NetworkConnectionInfoBase() {
    }
}
