// Stand-in for a Firebase reporter (not served).
package video;

public interface Reporter {
    void report(Report report);

    void log(String message);

    void fail(Exception error);
}
