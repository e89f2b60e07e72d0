// Stand-in for a Google Mobile Ads internal host (not served).
package core;

public class Host {
}
