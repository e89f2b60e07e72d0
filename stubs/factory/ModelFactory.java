// Stand-in for a library model factory (not served).
package factory;

public interface ModelFactory {
}
