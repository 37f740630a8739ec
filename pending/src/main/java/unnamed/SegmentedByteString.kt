/*
 * Presents bytes spread across several arrays as one byte string without joining them first.
 * Offset-based methods turn a logical position into three values: a segment index, that segment's
 * logical start (the previous cumulative end, or 0) and an index into its array. Whole-value
 * conversions such as text, base64, lowercased and toString go through a flat copy from
 * joinSegments. Equality, hashing, digesting and writeTo walk the segments in place, splitting
 * their work at segment boundaries.
 */
package unnamed

import java.security.MessageDigest

/**
 * Byte string backed by several arrays. [directory] holds each segment's cumulative end offset,
 * followed by each segment's start position within its own array.
 */
internal class SegmentedByteString(
  @Transient @JvmField val segments: Array<ByteArray>,
  @Transient @JvmField val directory: IntArray
) : BufferedSource(BufferedSource.EMPTY.data) {
  // Serialized as a flat copy instead of the segment structure.
  private fun writeReplace(): Any = copyAsByteString()

  override fun text(): String = copyAsByteString().text()

  override fun digestWith(algorithm: String): BufferedSource {
    val messageDigest = MessageDigest.getInstance(algorithm)
    // s is the logical end of the previous segment, so limit - s is the current segment's length.
    // With directory [3, 8, 2, 0], segment 0 feeds 3 bytes from array index 2 and segment 1 feeds
    // 8 - 3 = 5 bytes from index 0.
    var s = 0

    var i = 0
    val listSize = segments.size
    while (i < listSize) {
      val pos = directory[listSize + i]
      val limit = directory[i]
      messageDigest.update(segments[i], pos, limit - s)
      s = limit
      i++
    }
    return BufferedSource(messageDigest.digest())
  }

  override fun equals(other: Any?): Boolean {
    // Sizes are compared first, so rangeEquals only runs on equal-length values and then covers
    // every byte of both.
    return if (other === this ||
      other is BufferedSource &&
      other.byteSize == byteSize &&
      rangeEquals(0, other, 0, byteSize)
    ) {
      true
    } else false
  }

  override val byteSize: Int
    get() = directory[segments.size - 1]

  override fun base64(): String = copyAsByteString().base64()

  override fun toBytes(): ByteArray = joinSegments()

  override fun hashCode(): Int {
    // A zero cache means not yet computed, so a hash that really comes out as 0 is recomputed on
    // every call.
    var hash = hashCache
    if (hash != 0) return hash

    var s = 0

    var i = 0

    hash = 1
    val listSize = segments.size
    while (i < listSize) {
      val pos = directory[listSize + i]
      val limit = directory[i]
      val segment = segments[i]
      // Runs a multiply-by-31 polynomial, starting from 1, over the bytes in logical order, so the
      // result depends only on content and not on how it is split into segments.
      for (j in pos until pos + limit - s) {
        hash = 31 * hash + segment[j]
      }
      s = limit
      i++
    }
    hashCache = hash
    return hash
  }

  override operator fun get(pos: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
    val segment = segmentIndex(pos)
    val segmentOffset =
      if (segment == 0) 0 else directory[(segment - 1)]
    // With directory [3, 8, 2, 0], if pos 5 falls in segment 1, its logical start is directory[0]
    // = 3, so the byte is read at 5 - 3 + directory[3] = 2 in segments[1].
    val directOffset =
      pos - segmentOffset + directory[segments.size + segment]
    return segments[segment][directOffset]
  }

  override fun rangeEquals(offset: Int, other: BufferedSource, otherOffset: Int, byteCount: Int): Boolean {
    // Only this side's range is checked here; the other side's range is left to other.rangeEquals
    // below.
    if (offset < 0 || offset > byteSize - byteCount) return false
    var otherOffset = otherOffset
    val limit = offset + byteCount
    var segment = segmentIndex(offset)
    var pos = offset
    run {
      while (pos < limit) {
        val segmentOffset =
          if (segment == 0) 0 else directory[(segment - 1)]
        val segmentSize =
          directory[segment] -
            segmentOffset
        val directOffset =
          pos - segmentOffset + directory[segments.size + segment]
        // Takes the smaller of what remains and what is left in this segment, so a range crossing
        // a boundary is compared in several chunks, one per segment.
        val byteCount = minOf(limit, segmentOffset + segmentSize) - pos

        if (!other.rangeEquals(otherOffset, segments[segment], directOffset, byteCount)) {
          return false
        }

        otherOffset += byteCount
        pos += byteCount
        segment++
      }
      return true
    }
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    var off = offset
    var otherOff = otherOffset
    var bc = byteCount
    // Out-of-range offsets or counts on either side give false rather than an exception.
    if (off < 0 || off > byteSize - bc || otherOff < 0 || otherOff > other.size - bc) {
      return false
    }
    val limit = off + bc
    var segment = segmentIndex(off)
    var pos = off
    while (pos < limit) {
      val segmentOffset =
        if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val directOffset =
        pos - segmentOffset + directory[segments.size + segment]
      val byteCount = minOf(limit, segmentOffset + segmentSize) - pos
      if (!rangeEquals(segments[segment], directOffset, other, otherOff, byteCount)) {
        return false
      }
      otherOff += byteCount
      pos += byteCount
      segment++
    }
    return true
  }

  override fun lowercased(): BufferedSource = copyAsByteString().lowercased()

  override fun writeTo(buffer: Buffer, offset: Int, byteCount: Int) {
    // limit and pos are logical offsets into this string; each pass appends one Segment covering
    // the part of offset until limit that lies inside one array.
    val limit = offset + byteCount
    var segment = segmentIndex(offset)
    var pos = offset
    run {
      while (pos < limit) {
        val segmentOffset =
          if (segment == 0) 0 else directory[segment - 1]
        val segmentSize =
          directory[segment] - segmentOffset
        val directOffset =
          pos - segmentOffset + directory[segments.size + segment]
        val byteCount = minOf(limit, segmentOffset + segmentSize) - pos
        val offset1 = directOffset
        val limit1 = offset1 + byteCount
        val data = segments[segment]
        val newSegment = Segment(data, offset1, limit1, true, false)
        // The buffer keeps a circular linked list: an empty buffer gets a self-linked head,
        // otherwise the new segment is pushed onto head.prev, the current tail, keeping logical
        // order.
        if (buffer.head == null) {
          newSegment.prev = newSegment
          newSegment.next = newSegment
          buffer.head = newSegment
        } else {
          buffer.head!!.prev!!.push(newSegment)
        }
        pos += byteCount
        segment++
      }
      // The loop's local byteCount is out of scope here, so this adds the parameter, updating the
      // buffer size once for all appended segments.
      buffer.size += byteCount.toLong()
    }
  }

  fun joinSegments(): ByteArray {
    val bytes = ByteArray(byteSize)
    var s = 0

    var i = 0
    val listSize = segments.size
    while (i < listSize) {
      val pos = directory[listSize + i]
      val limit = directory[i]
      // Copies limit - s bytes of segment i, starting at its start position, into bytes at logical
      // offset s.
      segments[i].copyInto(bytes, s, pos, pos + (limit - s))
      s = limit
      i++
    }
    return bytes
  }

  fun copyAsByteString(): BufferedSource = BufferedSource(joinSegments())

  override fun toString(): String = copyAsByteString().toString()

}
