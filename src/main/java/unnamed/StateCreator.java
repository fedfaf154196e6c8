package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ParcelableState from a parcel.
 */
public class StateCreator implements Parcelable.ClassLoaderCreator<ParcelableState> {

    @Override
    public ParcelableState createFromParcel(Parcel source) {
        return new ParcelableState(source, null);
    }

    @Override
    public ParcelableState createFromParcel(Parcel source, ClassLoader loader) {
        return new ParcelableState(source, loader);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
