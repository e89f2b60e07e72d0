// Stand-in for RxJava's Emitter (not served).
package app.rx;

public interface Emitter {
}
