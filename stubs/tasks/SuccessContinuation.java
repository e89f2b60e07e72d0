// Stand-in for Play Services' tasks (not served): a continuation run on success.
package tasks;

public interface SuccessContinuation {
    TaskResult then(Object result);
}
