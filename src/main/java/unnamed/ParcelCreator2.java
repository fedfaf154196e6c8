/*
 * Rebuilds ResultParcel objects from a Parcel and makes ResultParcel arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator2 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel in) {
        return new ResultParcel( in );
    }

    @Override
    public Object[] newArray(final int count) {
        return new ResultParcel[ count ];
    }
}
