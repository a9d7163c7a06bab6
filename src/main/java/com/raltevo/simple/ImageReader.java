/*
 * Reads an image's type, orientation and pixels from three kinds of source: a parcel file
 * descriptor, an input stream and a byte buffer. Each reader gets a list of ImageHeaderParsers and
 * a Storage instance. Type and orientation queries try the parsers in list order and return the
 * first known answer. decodeBitmap hands the source to BitmapFactory. Each query first moves its
 * source back to the start or to the mark, so the calls can be made in any order.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public interface ImageReader {
    /**
     * Implementations return UNKNOWN when no parser recognises the header.
     */
    ImageHeaderParser.ImageType getImageType() throws IOException;
    /**
     * Implementations return -1 when no parser finds an orientation.
     */
    int getImageOrientation() throws IOException;
    /**
     * BitmapFactory returns null when it cannot decode the data, so callers must handle null.
     */
    @Nullable Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;
    void close();

    /**
     * Reads from a ParcelFileDescriptor; rewindAndGet seeks the descriptor back to offset zero
     * before each use, so every read sees the whole file.
     */
    @RequiresApi(api = 21)
    final class ParcelImageReader implements ImageReader {
        /**
         * Passed to every buffered stream this reader opens and to each orientation parse.
         */
        public final Storage arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        /**
         * The parsers list is stored by reference, not copied, so later changes to it affect this
         * reader.
         */
        public ParcelImageReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> parsers, Storage storage) {
            DelayUtils.checkNotNull(storage);
            this.arrayPool = storage;
            DelayUtils.checkNotNull(parsers);
            this.parsers = (List) parsers;
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public void close() {
        }

        @Override
        public @Nullable
        final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Rewinding first lets the decode start at byte zero even after type or orientation
            // reads have moved the descriptor.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            Storage storage = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            // Each parser reads from a fresh stream over the rewound descriptor.
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                // Starts as null so the catch block can tell whether the stream was opened before
                // the failure.
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(
                            new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                            storage);
                    type = imageHeaderParser.getType(recyclableBufferedInputStream);
                } catch (Throwable e) {
                    // On any failure the stream is released and the descriptor rewound before
                    // rethrowing, so the next call starts from offset zero.
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw e;
                }
                // The success path does the same release and rewind before the result is examined.
                recyclableBufferedInputStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                // UNKNOWN means this parser could not tell, so the loop moves on; with parsers [A,
                // B], if A says UNKNOWN and B says JPEG, the result is JPEG.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            // Reached when the list is empty or when every parser answered UNKNOWN.
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        /**
         * Uses the same per-parser loop as getImageType, except that each parser also receives the
         * storage and -1 means no answer.
         */
        @Override
        public int getImageOrientation() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            Storage storage = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                int orientation;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), storage);
                    orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, storage);
                } catch (Throwable e) {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw e;
                }
                recyclableBufferedInputStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                // Any value other than -1, for example 6, is returned at once and the remaining
                // parsers are never asked.
                if (orientation != -1) {
                    return orientation;
                }
            }
            return -1;
        }
    }

    /**
     * Reads through the rewinder's buffered stream. Each query resets that stream to its mark
     * before reading, so bytes consumed by an earlier header parse are read again.
     */
    final class StreamImageReader implements ImageReader {
        public final Storage arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder streamRewinder;

        /**
         * The raw list is stored as the parser list with no copy and no element type checks.
         */
        public StreamImageReader(Storage storage, SourceInputStream source, List list) {
            DelayUtils.checkNotNull(storage);
            this.arrayPool = storage;
            DelayUtils.checkNotNull(list);
            this.parsers = (List) list;
            this.streamRewinder = new InputStreamRewinder(source, storage);
        }

        /**
         * Leaves the stream open; the only change is to the mark limit.
         */
        @Override
        public void close() {
            RecyclableBufferedInputStream recyclableBufferedInputStream = this.streamRewinder.bufferedStream;
            // Fixes the mark limit at the current buffer size so the buffer stops growing.
            synchronized (recyclableBufferedInputStream) {
                recyclableBufferedInputStream.markLimit = recyclableBufferedInputStream.buffer.length;
            }
        }

        @Override
        public @Nullable
        final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            RecyclableBufferedInputStream recyclableBufferedInputStream = this.streamRewinder.bufferedStream;
            // Resetting returns to the mark so BitmapFactory sees the bytes that header parsing
            // has already consumed.
            recyclableBufferedInputStream.reset();
            return BitmapFactory.decodeStream(recyclableBufferedInputStream, null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            RecyclableBufferedInputStream recyclableBufferedInputStream = this.streamRewinder.bufferedStream;
            // Resetting before every query lets type, orientation and decode share one buffered
            // stream in any order.
            recyclableBufferedInputStream.reset();
            return ImageHeaderParserUtils.getType(this.arrayPool, recyclableBufferedInputStream, this.parsers);
        }

        @Override
        public int getImageOrientation() throws IOException {
            RecyclableBufferedInputStream recyclableBufferedInputStream = this.streamRewinder.bufferedStream;
            recyclableBufferedInputStream.reset();
            return ImageHeaderParserUtils.getOrientation(this.arrayPool, recyclableBufferedInputStream, this.parsers);
        }
    }

    /**
     * Reads from an in-memory ByteBuffer, passing it through ByteBufferUtil.rewind before each
     * read.
     */
    final class ByteBufferImageReader implements ImageReader {
        public final ByteBuffer byteBuffer;
        public final List<ImageHeaderParser> parsers;
        public final Storage arrayPool;

        /**
         * Unlike the other two readers, this constructor checks none of its arguments.
         */
        public ByteBufferImageReader(Storage storage, ByteBuffer byteBuffer, List list) {
            this.byteBuffer = byteBuffer;
            this.parsers = list;
            this.arrayPool = storage;
        }

        @Override
        public void close() {
        }

        @Override
        public @Nullable
        final Bitmap decodeBitmap(BitmapFactory.Options options) {
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.byteBuffer);
            // ByteBufferStream presents the buffer as the InputStream that decodeStream requires.
            return BitmapFactory.decodeStream(new ByteBufferUtil.ByteBufferStream(byteBuffer), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, ByteBufferUtil.rewind(this.byteBuffer));
        }

        @Override
        public int getImageOrientation() throws IOException {
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.byteBuffer);
            // A null result from rewind is reported as "no orientation" rather than raised as an
            // error.
            if (byteBuffer == null) {
                return -1;
            }
            Storage storage = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ImageHeaderParser imageHeaderParser = list.get(index);
                // The finally block rewinds after every parser, whether it returns or throws, so
                // the next parser and the next query start at the same position.
                try {
                    int orientation = imageHeaderParser.getOrientation(byteBuffer, storage);
                    if (orientation != -1) {
                        return orientation;
                    }
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
            // Returned when the list is empty or when every parser reports -1.
            return -1;
        }
    }
}
