// Stand-in for Play Services' ConnectionResult (not served).
package common;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
