// Stand-in for Firebase datatransport internals (turns a payload into bytes).
package transport;

public interface PayloadTransformer {
    Object apply(Object payload);
}
