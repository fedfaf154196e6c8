/*
 * Forwards a drawable's schedule and unschedule requests to an optional delegate and ignores
 * invalidation; while no delegate is set, every call does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DelegatingDrawableCallback implements Drawable.Callback
{
	public Drawable.Callback delegate;

	@Override
	public void invalidateDrawable(Drawable who)
	{
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when)
	{
		if(this.delegate != null)
			this.delegate.scheduleDrawable(who, what, when);
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what)
	{
		if(this.delegate != null)
			this.delegate.unscheduleDrawable(who, what);
	}
}
