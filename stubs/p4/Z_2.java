// Stand-in for the Firebase measurement task runner (not served): it runs each task at once.
package p4;

public class Z_2 {
    public void m0() {
    }

    public void q0(Runnable task) {
        task.run();
    }
}
