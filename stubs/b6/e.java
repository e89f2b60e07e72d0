// Stand-in for a Firebase measurement download callback (not served).
package b6;

public interface e {
}
