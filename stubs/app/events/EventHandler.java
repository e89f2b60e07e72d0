// Stand-in for an event handler of library internals (registered with app.sticker.StubHandler).
package app.events;

public interface EventHandler {
}
