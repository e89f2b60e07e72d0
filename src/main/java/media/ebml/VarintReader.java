/*
 * Decodes EBML-style variable-length integers, whose first byte's leading one bit marks the total
 * length of 1 to 8 bytes. readVarint keeps state between calls: once the first byte is read, state
 * is 1 and length is set. If reading the remaining bytes then throws, the next call skips straight
 * to them and reuses buffer[0]. Every completed or rejected read returns state to 0.
 */
package media.ebml;

import java.io.EOFException;
import java.io.InterruptedIOException;

import extractor.InputSource;
import source.DataReadException;
import source.InputReadException;
import source.ReadFailureException;
import source.SourceReadException;
import source.StreamReadException;

public final class VarintReader {

    /**
     * Index k holds the bit that marks a length of k + 1 bytes, from 0x80 for one byte down to
     * 0x01 for eight.
     */
    public static final long[] lengthMasks = new long[] {
        0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };

    public int state;

    public int length;

    public final byte[] buffer;

    public VarintReader() {
        buffer = new byte[8];
    }

    public static long readValue(
        final int length,
        final boolean removeMask,
        final byte[] buffer) {

        // For bytes 0x40 0x02 with length 2, removeMask clears the 0x40 marker to leave 0, then (0
        // << 8) | 0x02 = 2; without removeMask the result is 0x4002.
        long value = buffer[0] & 0xFF;

        if (removeMask) {
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; ++i) {
            value <<= 8; // Bitwise shift by 8.
            value |= (buffer[i] & 0xFF);
        }
        return value;
    }

    public static int lengthFromFirstByte(final int firstByte) {
        int mask = 0;

        // the position of the highest set bit gives the number of bytes
        while (mask < 8) {
            if ((lengthMasks[mask] & firstByte) != 0) {
                return mask + 1;
            }
            ++mask;
        }

        // A zero first byte has no marker bit in any of the eight positions and yields -1.
        return -1;
    }

    public final long readVarint(
        final InputSource input,
        final boolean checkForListEnd,
        final boolean removeMask,
        final int maxLength) throws
            EOFException,
            InterruptedIOException,
            StreamReadException,
            InputReadException,
            DataReadException,
            SourceReadException,
            ReadFailureException {

        int state = this.state;
        final byte[] buffer = this.buffer;

        if (state == 0) {
            if (!input.readFully(buffer, 0, 1, checkForListEnd)) {
                // end of input
                return -1;
            }

            this.length = lengthFromFirstByte(buffer[0] & 0xFF);

            if (this.length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            this.state = 1;
        }

        final int length = this.length;
        if (length > maxLength) {
            // longer than the caller allows
            this.state = 0;
            return -2;
        }

        if (length != 1) { // already have byte 0
            input.readFully(buffer, 1, length - 1, false);
        }

        this.state = 0;
        return readValue(this.length, removeMask, buffer);
    }
}
