/*
 * An empty abstract base; only code in this package can call its constructor.
 */
package app.transport.model;

/**
 * The constructor is package-private so LogEvent stays the only subclass, as LogEvent.equals
 * expects.
 */
public abstract class LogEventBase {
    LogEventBase() {
    }
}
