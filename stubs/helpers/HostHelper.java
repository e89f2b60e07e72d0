// Stand-in for a Google Mobile Ads internal host helper (not served).
package helpers;

import core.Host;

public class HostHelper {
    public HostHelper(Host host, int kind) {
    }
}
