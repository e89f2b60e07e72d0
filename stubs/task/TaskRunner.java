// Stand-in for a Google Mobile Ads task runner (not served).
package task;

public class TaskRunner {
}
