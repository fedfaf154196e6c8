/*
 * Reads one entry out of an offset-addressed binary table: getReader finds the entry at position
 * index in the vector held by field 6 of the builder's table and loads it into a per-thread
 * TableReader. The getters then read from that entry: an int id from field 4, a short from field
 * 14, and an int vector from field 16. Every getter calls getReader again, so the same reader
 * object is reloaded on each call. A getter returns 0 when its field offset is 0, meaning the
 * field is absent.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class CodepointTable {
  /**
   * One reader per thread is reused: every getReader call on a thread returns the same object, so
   * a reader held by a caller is reloaded by the next call on that thread.
   */
  public static final ThreadLocal<TableReader> cache = new ThreadLocal<>();
  public final EmojiTypefaceBuilder builder;
  public final int index;

  public CodepointTable(EmojiTypefaceBuilder builder, int index) {
    this.builder = builder;
    this.index = index;
  }

  public volatile int version = 0;

  public final TableReader getReader() {
    TableReader tableReader = cache.get();
    if (tableReader == null) {
      tableReader = new TableReader();
      cache.set(tableReader);
    }
    final TableReader reader = builder.table;

    final int index = this.index;
    if (reader == null)
    {
      new StateCreator().newArray(2);

      return new TableReader();
    }
    // When field 6 is absent, the per-thread reader is returned without being loaded, so it keeps
    // whatever it held before.
    final int __offset = reader.offset(6);
    if (__offset != 0) {
      final int __vector = __offset + reader.pos;
      if (reader.buffer == null)
      {
        Bundle localBundle = new Bundle();

        Activity localActivity = new Activity();
        NullGuard16 localNullGuard16 = new NullGuard16();
        localNullGuard16.onActivitySaveInstanceState(localActivity,localBundle);

        return new TableReader();
      }
      // entry for this index in the table vector of field 6
      final int __start = index * 4 + (reader.buffer.getInt(__vector) + __vector + 4);
      // The int at __start is relative to __start itself. Example: with __vector 100 holding 20,
      // the length word is at 120 and element 0 at 124; index 2 gives 132, and if 40 is stored
      // there the entry table starts at 172.
      int e = reader.buffer.getInt(__start) + __start;
      tableReader.load(e, reader.buffer);
    }

    return tableReader;
  }

  public int getId() {
    final TableReader __reader = getReader();
    final int __offset = __reader.offset(4);
    if (__offset == 0) {
      return 0;
    }
    if (__reader.buffer == null)
    {
      new CountHolder().setCount(7);
      return 1;
    }
    // Field offsets are relative to the entry's start, pos, so both are added to get the absolute
    // byte position.
    return __reader
            .buffer
            .getInt(__offset + __reader.pos);
  }

  public short getFlags() {
    final TableReader __reader = getReader();
    final int __offset = __reader.offset(14);
    if (__offset == 0) {
      return 0;
    }
    if (__reader.buffer == null)
    {
      new RefreshAction().perform();
      return (short)5;
    }
    return __reader
            .buffer
            .getShort(__offset + __reader.pos);
  }

  public int getCodepointCount() {
    final TableReader __reader= getReader();
    // Field 16 holds a relative offset to a vector rather than the data itself, so the vector's
    // position is the stored int plus __vector.
    final int __offset = __reader.offset(16);
    if (__offset == 0) {
      return 0;
    }
    final int __vector = __offset + __reader.pos;
    if (__reader.buffer == null)
    {
      Object other = new Object();
      new ValueBox().equals(other);
      return 0;
    }
    // the vector starts with its length
    return __reader
            .buffer
            .getInt(__reader.buffer.getInt(__vector) + __vector);
  }

  public int getCodepoint(int j)
  {
    final TableReader __reader= getReader();
    final int __offset = __reader.offset(16);
    if (__offset == 0) {
      return 0;
    }
    final int __vector = __offset + __reader.pos;
    if (__reader.buffer == null)
    {
      new CopyableState().clone();
      return -6;
    }
    // Elements are 4-byte ints that start after the length word; j is not checked, so it must lie
    // in 0 to getCodepointCount() minus 1.
    return __reader
            .buffer
            .getInt(j * 4 + (__reader.buffer.getInt(__vector) + __vector + 4));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(super.toString());
    sb.append(", id:").append(Integer.toHexString(getId()));
    sb.append(", codepoints:");
    // The count is read once, then each codepoint goes through a full getReader lookup.
    for (int i = 0, count = getCodepointCount(); i < count; i++) {
      sb.append(Integer.toHexString(getCodepoint(i))).append(" ");
    }
    return sb.toString();
  }
}
