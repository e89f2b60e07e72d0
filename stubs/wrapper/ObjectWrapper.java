// Stand-in for Play Services' ObjectWrapper (not served): carries an object.
package wrapper;

public final class ObjectWrapper implements Wrapped {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }

    public static Object unwrap(Wrapped wrapped) {
        return ((ObjectWrapper) wrapped).value;
    }
}
