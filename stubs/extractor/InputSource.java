// Stand-in for an extractor input of the ExoPlayer copy inside Google Mobile Ads (not served).
package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;
import source.DataReadException;
import source.InputReadException;
import source.ReadFailureException;
import source.SourceReadException;
import source.StreamReadException;

public interface InputSource {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException,
            InterruptedIOException, StreamReadException, InputReadException, DataReadException, SourceReadException,
            ReadFailureException;
}
