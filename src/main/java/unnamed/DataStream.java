package unnamed;

import android.os.Parcelable;

/**
 * A stream of tagged entries that a state object is written to and read back from; subclasses
 * say where the bytes go. The three maps are shared with every sub-stream made from this one.
 */
public abstract class DataStream {
    public final Codes keys;
    public final Codes values;
    public final Codes tags;

    public DataStream(Codes keys, Codes values, Codes tags) {
        this.keys = keys;
        this.values = values;
        this.tags = tags;
    }

    /** Opens the entry with the given key; the entry before it is closed first. */
    public abstract void beginEntry(int key);

    public abstract void endEntry();

    /** Moves the read position to the entry with the given tag; false when there is none. */
    public abstract boolean seekTag(int tag);

    /** A stream over the entries nested at the current position. */
    public abstract DataStream subStream();

    public abstract void writeBoolean(boolean value);

    public abstract void writeInt(int value);

    public abstract void writeString(String value);

    public abstract void writeCharSequence(CharSequence cs);

    public abstract void writeBytes(byte[] value);

    public abstract void writeParcelable(Parcelable p);

    public abstract <T extends Parcelable> T readParcelable();

    public abstract CharSequence readCharSequence();

    public abstract boolean readBoolean();

    public abstract String readString();

    public abstract int readInt();

    public abstract byte[] readBytes();
}
