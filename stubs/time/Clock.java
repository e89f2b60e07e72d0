// Stand-in for the Play Services clock (not served).
package time;

public interface Clock {
}
