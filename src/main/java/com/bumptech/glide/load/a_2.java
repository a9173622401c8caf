/*
 * Asks an ordered list of image header parsers for an image's orientation, its type, or whether it
 * is a JPEG with MPF data. The source can be a file descriptor rewinder, an InputStream or a
 * ByteBuffer. Each public method wraps its source in a small callback, and d, h and l run that
 * callback over the parsers in turn, returning the first definite answer. After each parser reads,
 * the callback puts the source back at its start, so the next parser and the caller see the same
 * bytes. The values -1, UNKNOWN and false mean no parser answered, which is also the result for an
 * empty list.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

public abstract class a_2 {
  /**
   * This and the next two interfaces are the per-parser callbacks for the orientation, type and
   * MPF queries.
   */
  private interface k_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  private interface l_2 {
    ImageType a(ImageHeaderParser parser) throws IOException;
  }

  private interface j_2 {
    boolean a(ImageHeaderParser parser) throws IOException;
  }

  public static int a(
      List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool) throws IOException {
    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        // A fresh buffered stream is opened on the rewound descriptor for each parser, and release
        // returns its buffer to the pool. The descriptor is rewound again in finally, so the next
        // parser or the caller starts at the beginning even if this parser threw.
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            is.release();
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static int b(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives -1 without asking any parser, the same value as when no parser
    // recognises the data.
    if (is == null) {
      return -1;
    }
    // Streams without mark support are wrapped in a buffered stream that provides it, because each
    // parser's read is undone with reset.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    final InputStream finalIs = is;
    // The mark stays valid for up to 5242880 bytes read; a parser that reads further may leave
    // reset unable to return to the start.
    finalIs.mark(5242880);
    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  public static int c(List<ImageHeaderParser> parsers,
      final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }
    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(byteBuffer, byteArrayPool);
        } finally {
          // Rewinding in finally lets the next parser read the buffer from its start even when
          // this parser threw.
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Stops at the first parser that returns anything other than -1. An IOException from a parser
   * ends the search at once, and later parsers are not tried.
   */
  private static int d(
      List<ImageHeaderParser> parsers, k_2 parser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      int orientation = parser.a(parsers.get(i));
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  public static ImageType e(
      List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool) throws IOException {
    return h(parsers, new l_2() {
      @Override
      public ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            is.release();
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static ImageType f(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    final InputStream finalIs = is;
    finalIs.mark(5242880);
    return h(parsers, new l_2() {
      @Override
      public ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  public static ImageType g(
      List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageType.UNKNOWN;
    }
    return h(parsers, new l_2() {
      @Override
      public ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(byteBuffer);
        } finally {
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Same first-answer search as d, with UNKNOWN as the no-answer value. If the second of three
   * parsers returns a type other than UNKNOWN, that type is the result and the third parser is
   * never asked.
   */
  private static ImageType h(
      List<ImageHeaderParser> parsers, l_2 parser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageType type = parser.a(parsers.get(i));
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }

  public static boolean i(
      List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool) throws IOException {
    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
          return parser.hasJpegMpf(is, byteArrayPool);
        } finally {
          if (is != null) {
            is.release();
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static boolean j(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return false;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    final InputStream finalIs = is;
    finalIs.mark(5242880);

    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.hasJpegMpf(finalIs, byteArrayPool);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  public static boolean k(
      List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool)
      throws IOException {
    if (byteBuffer == null) {
      return false;
    }

    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.hasJpegMpf(byteBuffer, byteArrayPool);
        } finally {
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Returns true as soon as any parser reports MPF data, and false only after every parser has
   * said no.
   */
  private static boolean l(List<ImageHeaderParser> parsers, j_2 parser)
      throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      if (parser.a(parsers.get(i))) {
        return true;
      }
    }
    return false;
  }
}
