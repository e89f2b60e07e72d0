// Stand-in for Google Mobile Ads (FullScreenContentCallback): a = dismissed, d = shown.
package w3;

public abstract class p_2 {
    public void a() {
    }

    public void d() {
    }
}
