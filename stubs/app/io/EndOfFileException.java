// Stand-in for the end-of-stream failure of an image header parser (library internal, not served).
package app.io;

import java.io.IOException;

public class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
