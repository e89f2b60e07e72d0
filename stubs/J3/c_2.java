// Stand-in for Google Mobile Ads (NativeAd as something to destroy): a = destroy.
package J3;

public interface c_2 {
    void a();
}
