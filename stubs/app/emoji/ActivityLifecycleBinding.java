// Stand-in for androidx's fully-drawn reporter (not in the served activity 1.3.1).
package app.emoji;

public interface ActivityLifecycleBinding {
    void b();
}
