// Stand-in for the Crashlytics HTTP request factory (not served).
package app.core;

public class HttpRequestFactory {
    public final int kind;

    public HttpRequestFactory(int kind) {
        this.kind = kind;
    }
}
