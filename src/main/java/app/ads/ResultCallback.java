/*
 * Binder interface whose one call sends a string and two wrapped objects.
 */
package app.ads;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface ResultCallback extends IInterface {
    void sendRequest(String str, ObjectWrapper first, ObjectWrapper second);
}
