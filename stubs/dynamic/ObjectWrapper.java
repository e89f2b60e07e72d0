// Stand-in for the Play Services object wrapper (not served).
package dynamic;

public class ObjectWrapper {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
