// Stand-in for Google Mobile Ads (OnInitializationCompleteListener): App hands it an empty one.
package callbacks;

public class InitializationListener {
    public void onInitializationComplete(Object status) {
    }
}
