// Stand-in for Play Services' ObjectWrapper (not served), under the name TaskHolder uses; dynamic.ObjectWrapper holds it.
package wrapper;

public final class ObjectWrapper extends dynamic.ObjectWrapper implements Wrapped {
    public ObjectWrapper(Object value) {
        super(value);
    }

    public static Object unwrap(Wrapped wrapped) {
        return ((ObjectWrapper) wrapped).value;
    }
}
