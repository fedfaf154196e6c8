/*
 * Saved view state that adds an int value and a boolean enabled to its parent state. writeToParcel
 * writes the parent state, then value, then enabled as 1 or 0. The Parcel constructor reads value
 * and enabled in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableState extends EmptyState  {
	
	public int value;
	public boolean enabled;
	
	public ParcelableState(Parcel source, ClassLoader loader) {
		super(source, loader);
		
		value = source.readInt();
		// Any nonzero int reads back as true, which matches the 1/0 that writeToParcel writes.
		enabled = source.readInt() != 0;
		
	}
	
	public ParcelableState(Parcelable source) {
		super(source);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Parcelable parcelable = superState;
		if (dest == null) {
			FallbackToken token = new FallbackToken();
			new FallbackSink().accept(token);
			return;
		}
		dest.writeParcelable(parcelable, flags);
		
		int valueToWrite = value;
		if (dest == null) {
			new RangeGuard().check(-1, 7);
			return;
		}
		dest.writeInt(valueToWrite);
		
		int enabledToWrite = enabled ? 1 : 0;
		if (dest == null) {
			new IdleHelper().reset();
			return;
		}
		dest.writeInt(enabledToWrite);
	}
	
	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<ParcelableState> CREATOR = new StateCreator();


    
}
