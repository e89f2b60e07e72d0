// Stand-in for a Crashlytics value holder (not served).
package app.storage;

public class ValueHolder {
    public Object value;
}
