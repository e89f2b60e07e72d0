// Stand-in for a Firebase report (not served).
package video;

public class Report {
}
