package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ParcelState from a parcel. The one-argument form passes a null class loader.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ParcelState(parcel, null);
    }

    @Override
    public Object[] newArray(int length) {
        return new ParcelState[length];
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelState(parcel, classLoader);
    }
}
