// Stand-in for emoji2's metadata list reader (emoji2 is not served).
package app.metadata;

import java.nio.ByteBuffer;

public final class MetadataReader {
    public static ByteBuffer read(ByteBuffer buffer) {
        return buffer.duplicate();
    }
}
