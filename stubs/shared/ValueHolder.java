// Stand-in for a Crashlytics trim strategy and codec thread-name supplier (not served); only the members the app calls.
package shared;

import trim.StackTraceTrimmer;

public class ValueHolder implements StackTraceTrimmer {
    public final Object value;

    public ValueHolder(int value, int kind) {
        this.value = value;
    }

    public ValueHolder(byte marker, int kind) {
        this.value = 1024;
    }

    // Keeps the first and the last half of the allowed frames.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        int max = (Integer) value;
        if (stackTrace.length <= max) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[max];
        int head = max / 2;
        System.arraycopy(stackTrace, 0, trimmed, 0, head);
        System.arraycopy(stackTrace, stackTrace.length - (max - head), trimmed, head, max - head);
        return trimmed;
    }
}
