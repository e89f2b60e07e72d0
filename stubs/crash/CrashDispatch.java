// Stand-in for a Firebase Crashlytics report dispatch (not served).
package crash;

public abstract class CrashDispatch {
    public abstract Object send(Object report);

    public static Object dispatch(CrashDispatch dispatch, Object report) {
        return dispatch.send(report);
    }
}
