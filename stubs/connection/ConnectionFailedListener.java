// Stand-in for Play Services' OnConnectionFailedListener (not served).
package connection;

import common.ConnectionStatus;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus status);
}
