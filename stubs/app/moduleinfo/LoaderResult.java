// Stand-in for Play Services' dynamic-module loader internals (not served): the versions found and the one picked (0 none, -1 local, 1 remote).
package app.moduleinfo;

public final class LoaderResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
