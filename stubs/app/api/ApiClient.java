// Stand-in for Play Services' app-set-id client internals (not served): the service client.
package app.api;

public interface ApiClient {
}
