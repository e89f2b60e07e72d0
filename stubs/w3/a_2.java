// Stand-in for Google Mobile Ads (AdListener): b = failed to load, d = loaded.
package w3;

public abstract class a_2 {
    public void b(i_2 error) {
    }

    public void d() {
    }
}
