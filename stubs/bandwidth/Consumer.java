// Stand-in for a Play Services counter consumer (not served).
package bandwidth;

public interface Consumer {
    void accept(int count);
}
