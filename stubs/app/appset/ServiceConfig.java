// Stand-in for Play Services' app-set-id client internals (not served): the client settings.
package app.appset;

public class ServiceConfig {
}
