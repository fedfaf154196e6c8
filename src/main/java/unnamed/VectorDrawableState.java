/*
 * Holds the shared state behind a drawable: the AlphaHelper that paints its content, a bitmap
 * cache, a tint list and mode, and configuration flags. newDrawable hands out ConstantHelper
 * drawables over this same state. The copy constructor gives the new state its own AlphaHelper and
 * Paint copies but shares the tint list. render repaints the helper's content into the bitmap, and
 * isStateful computes its answer from the helper's holder once and caches it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class VectorDrawableState extends Drawable.ConstantState {
	public AlphaHelper helper;
	public Bitmap bitmap;
	public Paint paint;
	public int density;
	public ColorStateList tint;
	public PorterDuff.Mode tintMode;
	public ColorStateList tintList;
	public boolean dirty;
	public PorterDuff.Mode mode;
	public boolean autoMirrored;
	public int changingConfigs;
	public boolean mutated;

	public boolean isStateful() {
		AlphaHelper helper1 = this.helper;
		// The answer is cached in helper.cached, so holder.compute() runs again only while it
		// keeps returning null.
		if (helper1.cached == null) {
			HelperH holder = helper1.holder;
			if (holder == null) {
				PositionAdapter adapter = new PositionAdapter();
				adapter.getCount();
				return true;
			}
			helper1.cached = holder.compute();
		}
		if (helper1.cached == null) {
			GameMenuScreen gameMenuScreen = new GameMenuScreen();
			gameMenuScreen.show();
			return false;
		}
		return helper1.cached;
	}

	public void render(int mode, int cap) {
		if (this.bitmap == null) {
			Activity activity = new Activity();
			ActivityHook hook = new ActivityHook();
			hook.onActivityPreStopped(activity);
			return;
		}
		// Clears every pixel to transparent 0 first, so nothing from an earlier render stays under
		// the new drawing.
		this.bitmap.eraseColor(0);
		Canvas canvas = new Canvas(this.bitmap);
		AlphaHelper alphaHelper = this.helper;
		HelperH holder = alphaHelper.holder;
		Matrix matrix = AlphaHelper.matrix;
		if (alphaHelper != null) {
			// mode and cap go through unchanged, along with the static matrix shared by all
			// AlphaHelpers.
			alphaHelper.paintTo(holder, matrix, canvas, mode, cap, null);
			return;
		}
		AlphaHandler alphaHandler = new AlphaHandler();
		alphaHandler.handle(false);
	}

	public VectorDrawableState() {
		this.tintList = null;
		// Starts with no tint list and the default tint mode.
		this.mode = ConstantHelper.DEFAULT_TINT_MODE;
		this.helper = new AlphaHelper();
	}

	public VectorDrawableState(VectorDrawableState other) {
		this.tintList = null;
		this.mode = ConstantHelper.DEFAULT_TINT_MODE;
		// With a null source the copy keeps the defaults and leaves helper null.
		if (other != null) {
			this.changingConfigs = other.changingConfigs;
			this.helper = new AlphaHelper(other.helper);
			// New Paint objects are made so that changing this state's paints does not alter the
			// source's.
			if (other.helper.paint != null) {
				this.helper.paint = new Paint(other.helper.paint);
			}
			if (other.helper.tintPaint != null) {
				this.helper.tintPaint = new Paint(other.helper.tintPaint);
			}
			// The tint list is shared by reference rather than copied.
			this.tintList = other.tintList;
			this.mode = other.mode;
			this.mutated = other.mutated;
		}
	}

	@Override
	public int getChangingConfigurations() {
		return this.changingConfigs;
	}

	@Override
	public Drawable newDrawable() {
		return new ConstantHelper(this);
	}

	/**
	 * res is ignored; both overloads wrap this state in a new ConstantHelper.
	 */
	@Override
	public Drawable newDrawable(Resources res) {
		return new ConstantHelper(this);
	}
}
