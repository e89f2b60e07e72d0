// Stand-in for Play Services tasks' Task (not served), under the name AdConfig uses.
package app.tasks;

public class Task extends tasks.Task {
}
