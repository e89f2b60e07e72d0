// Stand-in for the Firebase measurement store (not served).
package measurement;

public interface MeasurementStore {
    String getInstanceId(String appId);
}
