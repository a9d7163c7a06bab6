/*
 * Reads lines from a file stream through an 8192-byte buffer, where pos and end bound the bytes
 * not yet returned. readLine first scans the buffered bytes for a newline; if none is found, it
 * copies the remainder into a growing ByteArrayOutputStream and refills the buffer until a newline
 * appears. Both close and readLine lock on the stream, and a null buffer marks the reader as
 * closed.
 */
package com.raltevo.simple;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int end;
    public final InputStream in;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset is rejected with a NullPointerException, and any charset other than
        // TextEncodings.LINE_CHARSET is rejected with IllegalArgumentException.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(TextEncodings.LINE_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = inputStream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.in) {
            // Closing twice does nothing the second time, because the buffer is already null and
            // the stream is not closed again.
            if (this.buffer != null) {
                this.buffer = null;
                this.in.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // The buffer is exhausted, so it is refilled before scanning; a stream already at end
            // of file ends readLine with EOFException rather than a null return.
            if (this.pos >= this.end) {
                int read = this.in.read(this.buffer, 0, 8192);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int index = this.pos; index != this.end; index++) {
                byte[] data = this.buffer;
                if (data[index] == 10) {
                    int start = this.pos;
                    int lineEnd;
                    // A CR just before the LF is dropped, so both LF and CR LF endings are
                    // stripped; for example bytes 'a','b',13,10 give "ab", while a lone LF at pos
                    // gives an empty string.
                    if (index == start || data[index - 1] != 13) {
                        lineEnd = index;
                    } else {
                        lineEnd = index - 1;
                    }
                    String str = new String(data, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return str;
                }
            }
            // No LF was found in the buffer, so the line spans at least one refill; the initial
            // capacity is the leftover byte count plus 80.
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public final String toString() {
                    int length = this.count;
                    // The trailing CR is trimmed here because it may arrive at the end of one
                    // chunk while its LF arrives in the next.
                    if (length > 0 && this.buf[length - 1] == 13) {
                        length--;
                    }
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byte[] pending = this.buffer;
                int start = this.pos;
                out.write(pending, start, this.end - start);
                // end is set to -1 before reading, so if read throws, pos is at least end and the
                // next call refills instead of rereading bytes already copied to out.
                this.end = -1;
                byte[] data = this.buffer;
                int read = this.in.read(data, 0, data.length);
                // Reaching end of file in the middle of a line also throws EOFException, and the
                // partial line gathered in out is not returned.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int index = 0; index != this.end; index++) {
                    byte[] chunk = this.buffer;
                    if (chunk[index] == 10) {
                        int chunkStart = this.pos;
                        if (index != chunkStart) {
                            out.write(chunk, chunkStart, index - chunkStart);
                        }
                        this.pos = index + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
