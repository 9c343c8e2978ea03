/*
 * Lets Glide read the same ByteBuffer again: rewindAndGet moves its position back to zero, leaving
 * the limit as it is, and returns that same buffer, while Factory wraps incoming ByteBuffer data.
 */
package app.data.fetcher;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public final class ByteBufferRewinder implements DataRewinder {

  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public final Object rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public final void cleanup() {
    // Do nothing.
  }

  public static final class Factory implements DataRewinder.Factory {

    @Override
    public final DataRewinder build(Object data) {
      // Data of any other type fails this cast.
      return new ByteBufferRewinder((ByteBuffer) data);
    }

    @Override
    public final Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
