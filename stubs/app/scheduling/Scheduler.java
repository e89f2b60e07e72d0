// Stand-in for a scheduler interface of library internals that app.sticker.StubHandler implements.
package app.scheduling;

public interface Scheduler {
    void reset();

    void dispose();

    Object createContainer();
}
