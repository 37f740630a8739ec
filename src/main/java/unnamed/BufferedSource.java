/*
 * Declares a buffered okio byte source that is also an NIO ReadableByteChannel. Callers can
 * request or require a byte count up front, then read numbers, strings, lines and byte arrays, or
 * peek, skip, search with indexOf and match okio Options, with the underlying Buffer reachable
 * through buffer().
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Source;
import okio.Buffer;
import okio.ByteString;
import okio.Options;

public interface BufferedSource extends Source, ReadableByteChannel {
  Buffer buffer();

  boolean request(long byteCount);

  byte readByte();

  short readShort() throws EOFException;

  ByteString peek(long byteCount);

  boolean exhausted();

  void require(long byteCount) throws EOFException;

  String readUtf8(long byteCount) throws EOFException;

  long readLongValue() throws EOFException;

  InputStream inputStream();

  void skip(long byteCount) throws EOFException;

  int select(Options options);

  String readString(Charset charset);

  int readInt();

  long indexOf(ByteString bytes);

  String readUtf8Line() throws EOFException;

  byte[] readByteArray(long byteCount);
}
