package effects;

/**
 * A task whose work a TaskCallable runs (kind 15 renders the effect preview).
 */
public interface TaskOwner {
}
