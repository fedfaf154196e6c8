/*
 * Writes and reads keyed, length-prefixed entries in an Android Parcel, where each entry header is
 * a size int followed by a key int. endEntry, which the next beginEntry also calls, seeks back and
 * patches the size as the byte count from the entry start to the current position, header
 * included. seekTag walks these headers from cursor toward endOffset, and subStream opens a nested
 * stream over the found entry that shares the same code tables. Values carry no type marks, so
 * reads must mirror the write order exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

public class ParcelStream extends DataStream {

	public final Parcel parcel;
	/**
	 * Start position of each key's entry; a repeated key overwrites the earlier start.
	 */
	public final SparseIntArray offsets = new SparseIntArray();
	
	public final int startOffset;
	public final int endOffset;
	public final String indent;
	
	/**
	 * A value of -1 means no entry has been opened, so the first endEntry writes nothing.
	 */
	public int currentKey = -1;
	
	public int cursor = 0;
	public int currentTag = -1;
	
	public ParcelStream(Parcel parcel) {
		// Covers from the parcel's current position up to its data size.
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new Codes(), new Codes(), new Codes());
	}

	public ParcelStream(Parcel parcel, int startOffset, int endOffset, String indent,
						 Codes k, Codes v, Codes t) {
		super(k, v, t);
		this.parcel = parcel;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		cursor = startOffset;
		this.indent = indent;
	}

	@Override
	public void beginEntry(int key) {
		endEntry();
		currentKey = key;
		offsets.put(key, parcel.dataPosition());
		// size placeholder, patched in endEntry()
		parcel.writeInt(0);
		parcel.writeInt(key);
	}

	@Override
	public void endEntry() {
		if (currentKey >= 0) {
			int start = offsets.get(currentKey);
			int end = parcel.dataPosition();
			int size = end - start;
			parcel.setDataPosition(start);
			parcel.writeInt(size);
			parcel.setDataPosition(end);
		}
	}

	@Override
	public boolean seekTag(int tag) {
		while (cursor < endOffset) {
			if (currentTag == tag) return true;
			// tags are stored in ascending order of their string form
			if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) return false;

			parcel.setDataPosition(cursor);
			int size = parcel.readInt();
			currentTag = parcel.readInt();
			// Each step jumps to the next header and leaves the parcel just after the tag, at that
			// entry's body.
			cursor += size;
		}
		return currentTag == tag;
	}

	@Override
	public DataStream subStream() {
		// Spans from the current position to the found entry's end, or to the whole range if no
		// header has been read yet.
		return new ParcelStream(parcel, parcel.dataPosition(),
			cursor == startOffset ? endOffset : cursor,
			indent + "  ", keys, values, tags);
	}
	
	@Override
	public void writeBoolean(boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}
	
	@Override
	public void writeInt(int value) {
		parcel.writeInt(value);
	}

	@Override
	public void writeString(String value) {
		parcel.writeString(value);
	}

	@Override
	public void writeCharSequence(CharSequence cs) {
		TextUtils.writeToParcel(cs, parcel, 0);
	}

	@Override
	public void writeBytes(byte[] value) {
		if (value != null) {
			parcel.writeInt(value.length);
			parcel.writeByteArray(value);
		} else {
			// A length of -1 marks null, so readBytes can tell it apart from an empty array.
			parcel.writeInt(-1);
		}
	}

	@Override
	public void writeParcelable(Parcelable p) {
		parcel.writeParcelable(p, 0);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends Parcelable> T readParcelable() {
		return parcel.readParcelable(ParcelStream.class.getClassLoader());
	}

	@SuppressWarnings("Deprecated")
	@Override
	public CharSequence readCharSequence() {
		return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
	}

	@Override
	public boolean readBoolean() { return parcel.readInt() != 0; }
	
	@Override
	public String readString() { return parcel.readString(); }
	
	@Override
	public int readInt() { return parcel.readInt(); }
	
	@Override
	public byte[] readBytes() {
		int size = parcel.readInt();
		if (size < 0) return null;
		byte[] value = new byte[size];
		parcel.readByteArray(value);
		return value;
	}
}
