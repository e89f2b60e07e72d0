// Stand-in for a byte reader of an image header parser (library internal, not served).
package app.io;

import java.io.IOException;

public interface ByteReader {
    long skipBytes(long count) throws IOException;

    short readByte() throws IOException;

    int readShort() throws IOException;
}
