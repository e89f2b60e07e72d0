// Stand-in for the Crashlytics stack trace trim strategy (not served).
package trim;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
