// Stand-in for a Google Mobile Ads internal host helper (not served).
package helpers;

import core.Host;

public class HostHelper {
    public final Host host;
    public final int kind;

    public HostHelper(Host host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
