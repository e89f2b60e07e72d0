// Stand-in for a Firebase measurement logged app id (not served).
package p4;

public class G_2 {
    public final String value;

    public G_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
