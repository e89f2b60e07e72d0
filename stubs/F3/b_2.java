// Stand-in for Google Mobile Ads (AdLoadCallback): b = failed to load, c = loaded.
package F3;

public abstract class b_2 {
    public void b(w3.i_2 error) {
    }

    public void c(Object ad) {
    }
}
