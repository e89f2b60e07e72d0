/*
 * Reads fixed-length big-endian integers from three kinds of input through one reusable 8-byte
 * buffer. Each readLong overload pulls exactly length bytes with its source's read call and folds
 * them into a long. The constructor's num picks the collection held in stack and the object held
 * in reader. 1 and 2 give an ArrayDeque or a Stack paired with f0_2, and any other value gives an
 * ArrayDeque with a VarintReader.
 */
package media.ebml;

import com.google.android.gms.internal.ads.Y3_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.rH;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.Stack;

import extractor.InputSource;
import source.DataReadException;
import source.InputReadException;
import source.ReadFailureException;
import source.SourceReadException;
import source.StreamReadException;

public final class ByteIntReader {
    public int size;
    public long position;
    public int count;
    public final byte[] buffer;
    public final AbstractCollection stack;
    public final Object reader;
    public Object cache;

    public ByteIntReader(final int num) {
        switch (num) {
            case 1:
                buffer = new byte[8];
                stack = new ArrayDeque<>();
                reader = new f0_2((byte)0, 0);
                break;

            case 2:
                buffer = new byte[8];
                stack = new Stack<>();
                reader = new f0_2((byte)0, 1);

                break;

            default:
                buffer = new byte[8];
                stack = new ArrayDeque<>();
                reader = new VarintReader();
        }
    }

    public long readLong(final InputSource fx, final int length) throws
        EOFException,
        InterruptedIOException,
        StreamReadException,
        InputReadException,
        DataReadException,
        SourceReadException,
        ReadFailureException {

        // The shared buffer holds 8 bytes, so length must be at most 8, and its content is only
        // valid until the next read.
        final byte[] buffer = this.buffer;
        fx.readFully(buffer, 0, length, false);

        long result = 0L;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF stops a byte such as 0xFF from sign-extending to -1 and setting
            // every high bit. For bytes 0x01 0x02 the loop gives (1 << 8) | 2 = 258; a length of 8
            // with a first byte at or above 0x80 yields a negative long.
            final int extracted8Bits = buffer[i] & 0xFF;
            result = (result << 8) | extracted8Bits;
        }

        return result;
    }

    public long readLong(final Y3_2 fx, final int length) throws
        EOFException,
        InterruptedException {

        final byte[] buffer = this.buffer;
        fx.c(buffer, 0, length, false);

        long result = 0L;
        for (int i = 0; i < length; i++) {
            final int extracted8Bits = buffer[i] & 0xFF;
            result = (result << 8) | extracted8Bits;
        }

        return result;
    }

    public long readLong(final rH fx, final int length) throws
        IOException {

        final byte[] buffer = this.buffer;
        fx.C(buffer, 0, length, false);

        long result = 0L;
        for (int i = 0; i < length; i++) {
            final int extracted8Bits = buffer[i] & 0xFF;
            result = (result << 8) | extracted8Bits;
        }

        return result;
    }
}
