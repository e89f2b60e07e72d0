// Stand-in for the UMP form resources (not served).
package k4;

public class n_2 {
}
