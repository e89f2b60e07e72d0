// Stand-in for a library callback (not served).
package P;

public interface a_2 {
}
