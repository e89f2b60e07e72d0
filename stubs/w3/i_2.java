// Stand-in for Google Mobile Ads (LoadAdError), under the name most of the app's callbacks use.
package w3;

public class i_2 extends aderrors.AdLoadError {
    public i_2(int code, String message) {
        super(code, message);
    }
}
