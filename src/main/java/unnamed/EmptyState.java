package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved view state that carries the state of the class above it. EMPTY is the shared instance
 * with no such state.
 */
public class EmptyState implements Parcelable {
    public static final EmptyState EMPTY = new EmptyState();

    public final Parcelable superState;

    public EmptyState() {
        this.superState = null;
    }

    public EmptyState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY ? superState : null;
    }

    public EmptyState(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : EMPTY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
