// Stand-in for a connection result: its error code.
package connection;

public final class ConnectResult {
    public final int errorCode;

    public ConnectResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
