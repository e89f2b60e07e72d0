// Stand-in for RxJava's disposable helper (not served): swaps the holder's resource and disposes the old one.
package app.disposal;

import app.disposables.Disposable;
import app.operators.ResourceHolder;

public final class DisposableUtils {
    public static void set(ResourceHolder holder, Disposable disposable) {
        Disposable old = holder.resource;
        holder.resource = disposable;
        if (old != null) {
            old.dispose();
        }
    }
}
