// Stand-in for a Firebase Crashlytics holder (not served).
package support;

public class ValueHolder {
    public Object value;
}
