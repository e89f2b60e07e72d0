// Stand-in for the UMP executor provider (not served).
package k4;

public class e {
}
