// Stand-in for Play Services tasks' completion source (not served), under the name AdConfig uses.
package app.tasks;

public class TaskCompletionSource extends tasks.TaskCompletionSource {
}
