package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pager's saved state: the current position and the adapter's own saved state.
 */
public class ParcelState extends EmptyState {
    public int position;
    public Parcelable adapterState;
    public ClassLoader loader;

    public ParcelState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            loader = getClass().getClassLoader();
        }
        this.position = source.readInt();
        this.adapterState = source.readParcelable(loader);
        this.loader = loader;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeParcelable(adapterState, flags);
    }
}
