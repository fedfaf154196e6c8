/*
 * Parcel creator that restores only an empty state: both createFromParcel forms read one
 * parcelable and return the shared EmptyState.EMPTY, and throw IllegalStateException when that
 * parcelable is not null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
   @Override
   public Object createFromParcel(Parcel in) {
      if(in == null) {
         new AlphaHandler().getCurrent();
         return new Object();
      } else {
         // A null class loader makes Parcel use its default loader.
         Parcelable superState = in.readParcelable((ClassLoader)null);
         if(superState != null) {
            throw new IllegalStateException("superState must be null");
         } else {
            return EmptyState.EMPTY;
         }
      }
   }

   @Override
   public Object[] newArray(int size) {
      // The array is typed EmptyState so that it can hold the created values.
      return new EmptyState[size];
   }

   @Override
   public Object createFromParcel(Parcel in, ClassLoader loader) {
      Parcelable superState = in.readParcelable(loader);
      if(superState != null) {
         throw new IllegalStateException("superState must be null");
      } else {
         return EmptyState.EMPTY;
      }
   }
}
