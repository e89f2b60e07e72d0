// Stand-in for Firebase Remote Config (FirebaseRemoteConfigSettings and its builder).
package settings;

public class FetchSettings {
    public long fetchInterval = 43200L;
}
