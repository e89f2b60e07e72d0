// Stand-in for Play Services tasks (Continuation): turns a finished task into the next task.
package tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
