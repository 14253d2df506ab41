/*
 * Wraps a stream and uses the counter zzd to serve bytes from three sources by logical position:
 * positions 0 and 1 from the wrapped stream, 2 to 30 from the 29-byte table, 31 as the orientation
 * byte, and everything after that from the wrapped stream again. So 30 bytes are inserted between
 * the stream's first two bytes and the rest of it. Both read methods and skip advance the same
 * counter.
 */
package com.google.android.libraries.maps.g;

import java.io.FilterInputStream;
import java.io.InputStream;

// Inserts an EXIF segment carrying the given orientation after the first two bytes of the stream.
public final class zzj extends FilterInputStream {
    private static final byte[] zza = new byte[]{(byte) -1, (byte) -31, (byte) 0, (byte) 28, (byte) 69, (byte) 120, (byte) 105, (byte) 102, (byte) 0, (byte) 0, (byte) 77, (byte) 77, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 8, (byte) 0, (byte) 1, (byte) 1, (byte) 18, (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0};
    private static final int zzb = 31;
    /**
     * Logical position: the number of bytes handed out or skipped so far, including inserted
     * bytes.
     */
    private int zzd;
    private final byte zzc;

    public zzj(InputStream inputStream, int orientation) {
        super(inputStream);
        // Accepts -1 to 8; the value is stored as a single byte.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(new StringBuilder(43).append("Cannot add invalid orientation: ").append(orientation).toString());
        }
        this.zzc = (byte) orientation;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        try {
            int count;
            int position = this.zzd;
            if (position > 31) {
                count = super.read(b, off, len);
            } else if (position == 31) {
                b[off] = this.zzc;
                count = 1;
            } else if (position < 2) {
                // Reads only up to the end of position 1, so the next call switches to the table.
                count = super.read(b, off, 2 - position);
            } else {
                // Copies the rest of the table, or less if len is smaller; at position 2 with len
                // 100 it copies 29 bytes from table index 0.
                int min = Math.min(31 - position, len);
                System.arraycopy(zza, this.zzd - 2, b, off, min);
                count = min;
            }
            // End of stream (-1) and zero-length reads leave the position unchanged.
            if (count > 0) {
                this.zzd += count;
            }
            return count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long skip(long n) {
        try {
            n = super.skip(n);
            if (n > 0) {
                // Skipped bytes come from the wrapped stream but advance the same counter, so
                // later reads choose their source from the new position.
                this.zzd = (int) (((long) this.zzd)+n);
            }
            return n;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read() {
        try {
            int value;
            int position = this.zzd;
            if (position < 2 || position > 31) {
                value = super.read();
            } else if (position == 31) {
                value = this.zzc;
            } else {
                // Masking gives 0 to 255, so a table byte stored as -1 is not taken for end of
                // stream.
                value = zza[position - 2] & 0xff;
            }
            if (value != -1) {
                this.zzd++;
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
