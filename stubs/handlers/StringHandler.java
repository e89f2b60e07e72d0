// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a URL handler.
package handlers;

public interface StringHandler {
    boolean handle(String value);
}
