// Stand-in for the reactive library's global error hook (RxJavaPlugins.onError, not served): an
// error no subscriber takes is printed.
package common;

public final class BaseEffect {
    public static void onError(Throwable error) {
        error.printStackTrace();
    }
}
