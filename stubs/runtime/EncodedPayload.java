// Stand-in for Firebase datatransport internals (a payload with its encoding).
package runtime;

import transport.PayloadEncoding;

public class EncodedPayload {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedPayload(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
