/*
 * Immutable pair of a byte count and a long value; both fields are final.
 */
package media.ebml;

public final class VintValue {

    public final int numBytes;

    public final long value;

    public VintValue(final int numBytes, final long value) {
        this.numBytes = numBytes;
        this.value = value;
    }
}
