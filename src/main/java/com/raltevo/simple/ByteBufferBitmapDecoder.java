/*
 * Turns a ByteBuffer into a decoded resource: decode wraps the buffer in a platform ImageDecoder
 * source and hands it, with the target width, height and options, to one ImageDecoderDelegate that
 * every call on this instance shares.
 */
package com.raltevo.simple;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Decodes {@link java.nio.ByteBuffer ByteBuffers} through {@link ImageDecoder}. */
@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder implements DataDecoder {
  public final ImageDecoderDelegate decoder = new ImageDecoderDelegate();

  /** Accepts all {@link java.nio.ByteBuffer ByteBuffers}. */
  @Override
  public boolean handles(@NonNull Object data, @NonNull  DataSource options) throws IOException {
    return true;
  }

  @Override
  public ResourceWrapper decode(@NonNull Object data, int width, int height,
      @NonNull  DataSource options) throws IOException {
    // The cast throws ClassCastException for data that is not a ByteBuffer, because handles never
    // rejects anything.
    ImageDecoder.Source imageSource = ImageDecoder.createSource((ByteBuffer) data);
    return decoder.decode(imageSource, width, height, options);
  }
}
