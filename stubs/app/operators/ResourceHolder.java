// Stand-in for RxJava's resource holder (not served).
package app.operators;

import app.disposables.Disposable;

public class ResourceHolder {
    public Disposable resource;
}
