// Stand-in for a UMP load listener (not served).
package V1;

public interface u_2 {
}
