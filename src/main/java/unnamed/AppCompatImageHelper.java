/*
 * Manages an ImageView's drawable and its tint. loadFromAttributes reads the styled attributes:
 * index 1 gives a fallback drawable resource, index 2 a tint list and index 3 a tint mode.
 * setImageResource, setImageTintList and setImageTintMode store their state in imageTint and then
 * call applySupportImageTint, which tints the current drawable again. On API 21 that method first
 * copies the view's own framework tint into tmpImageTint and applies it, and it uses imageTint
 * only when the view has no framework tint. In loadFromAttributes the obtained TypedArray is
 * recycled on both the normal path and the failing path.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageHelper {
    /**
     * Scratch holder used only on API 21. It is reused across calls to applySupportImageTint, so
     * each call clears it before filling it from the view.
     */
    public CompoundDrawableTint tmpImageTint;
    /**
     * Tint set through this helper's setters. It stays null until the first setter call, and each
     * setter changes only its own half of it.
     */
    public CompoundDrawableTint imageTint;
    public int level = 0;
    public final ImageView imageView;

    public AppCompatImageHelper(ImageView appCompatImageView) {
        imageView = appCompatImageView;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        ImageView imageView = this.imageView;
        if (imageView == null) {
            new BattleView().handleTouch(7.0E-45f, 8.0E-45f, true);
            return;
        }
        Context context = imageView.getContext();
        int[] iArr = StringTable.ATTRS;

        // Indices 1, 2 and 3 used below are positions in StringTable.ATTRS. The default style
        // resource is 0.
        TypedArrayWrapper obtain = TypedArrayWrapper.obtain(context, attributeSet, iArr, defStyleAttr, 0);
        if (imageView == null) {
            new DecoyFour().report((byte) 6, (byte) 6);
            return;
        }
        // The same attribute array, AttributeSet and obtained TypedArray are passed to ViewCompat2
        // before any value is read.
        ViewCompat2.saveAttributeDataForStyleable(imageView, imageView.getContext(), iArr, attributeSet, obtain.typedArray, defStyleAttr, 0);

        try {
            Drawable drawable = this.imageView.getDrawable();
            // A resource is loaded only when the view has no drawable yet. -1 is the default
            // meaning "absent", so a missing attribute skips the load.
            if (drawable == null) {
                int resId = obtain.getResourceId(1, -1);
                if (resId != -1) {
                    drawable = StringTable.loadDrawable(this.imageView.getContext(), resId);
                    if (drawable != null) {
                        this.imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                // The drawable is fixed whether it came from the view or was just loaded.
                DrawableUtil.fixDrawable(drawable);
            }

            if (obtain.hasValue(2)) {
                ImageView appCompatImageView2 = this.imageView;
                ColorStateList colorStateList = obtain.getColorStateList(2);
                int currentVersion = Build.VERSION.SDK_INT;
                appCompatImageView2.setImageTintList(colorStateList);
                // On exactly API 21 the current drawable is set again, after its state is synced
                // if it is stateful, so the view applies the new tint list to it.
                if (currentVersion == 21) {
                    Drawable drawable2 = appCompatImageView2.getDrawable();
                    if (drawable2 != null && appCompatImageView2.getImageTintList() != null) {
                        if (drawable2.isStateful()) {
                            drawable2.setState(appCompatImageView2.getDrawableState());
                        }
                        appCompatImageView2.setImageDrawable(drawable2);
                    }
                }
            }

            if (obtain.hasValue(3)) {
                ImageView appCompatImageView3 = this.imageView;
                // The raw int is read with -1 as its default and passed to
                // DrawableUtil.parseTintMode with null as the fallback.
                PorterDuff.Mode modeParseTintMode = DrawableUtil.parseTintMode(obtain.getInt(3, -1), null);
                int currentVersion2 = Build.VERSION.SDK_INT;
                appCompatImageView3.setImageTintMode(modeParseTintMode);
                if (currentVersion2 == 21) {
                    Drawable drawable3 = appCompatImageView3.getDrawable();
                    // This checks the tint list, not the mode, so a mode on its own does not cause
                    // the drawable to be set again.
                    if (drawable3 != null && appCompatImageView3.getImageTintList() != null) {
                        if (drawable3.isStateful()) {
                            drawable3.setState(appCompatImageView3.getDrawableState());
                        }
                        appCompatImageView3.setImageDrawable(drawable3);
                    }
                }
            }
        } catch (Throwable th) {
            // On failure the TypedArray is recycled before the throwable is rethrown.
            TypedArray typedArray = obtain.typedArray;


            if (typedArray != null) {
                typedArray.recycle();
                throw th;
            }
            new BlockCipherEngine().report((byte) 6, (byte) 2);
            return;
        }

        // On the normal path every value has already been read, so the array can be recycled now.
        TypedArray typedArray2 = obtain.typedArray;
        if (typedArray2 == null) {
            new SeededByteMixer().report((byte) 6, (byte) 7);
        } else {
            typedArray2.recycle();
        }
    }

    /**
     * Records the mode and its flag and keeps any tint list already stored. It then tints the
     * current drawable again.
     */
    public void setImageTintMode(PorterDuff.Mode mode) {
        if (this.imageTint == null) {
            this.imageTint = new CompoundDrawableTint();
        }
        CompoundDrawableTint compoundDrawableTint = this.imageTint;
        compoundDrawableTint.tintMode = mode;
        compoundDrawableTint.hasTintMode = true;
        if (this == null) {
            new ListHost().reset();
        } else {
            applySupportImageTint();
        }
    }

    /**
     * A resId of 0 clears the drawable. Any other resId is loaded and fixed, and the result is set
     * even if it is null. Both branches end in applySupportImageTint, because the new drawable
     * carries no tint yet.
     */
    public void setImageResource(int resId) {
        if (resId == 0) {
            ImageView appCompatImageView = this.imageView;
            if (appCompatImageView == null) {
                new NullGuardStub20().reset();
                return;
            } else {
                appCompatImageView.setImageDrawable(null);
                if (this == null) {
                    Object obj = new Object();
                    new NullEqualsHandler2().equals(obj);
                    return;
                }
            }
        } else {
            ImageView appCompatImageView2 = this.imageView;
            if (appCompatImageView2 == null) {
                new GuildMemberAdapter().getItemId(4);
                return;
            }
            Drawable drawableLoadDrawable = StringTable.loadDrawable(appCompatImageView2.getContext(), resId);

            if (drawableLoadDrawable != null) {
                DrawableUtil.fixDrawable(drawableLoadDrawable);
            }
            if (this.imageView == null) {
                Object obj5 = new Object();
                new HelperR().check(obj5);
                return;
            }
            this.imageView.setImageDrawable(drawableLoadDrawable);
        }
        applySupportImageTint();
    }

    /**
     * Records the list and its flag and leaves any stored mode unchanged, then tints again.
     */
    public void setImageTintList(ColorStateList colorStateList) {
        if (this.imageTint == null) {
            this.imageTint = new CompoundDrawableTint();
        }
        CompoundDrawableTint compoundDrawableTint = this.imageTint;
        compoundDrawableTint.tintList = colorStateList;
        compoundDrawableTint.hasTintList = true;
        if (this == null) {
            new EmptyMarker2().toString();
        } else {
            applySupportImageTint();
        }
    }

    /**
     * Does nothing when the view has no drawable. For example, on API 21 with a red tint list set
     * on the view and no mode, tmpImageTint gets hasTintList=true, that tint is applied, and the
     * method returns without using imageTint.
     */
    public void applySupportImageTint() {
        ImageView appCompatImageView = this.imageView;
        if (appCompatImageView == null) {
            new ByteScrambler2().reset();
            return;
        }
        Drawable drawable = appCompatImageView.getDrawable();
        if (drawable != null) {
            DrawableUtil.fixDrawable(drawable);
        }
        if (drawable != null) {
            int currentVersion = Build.VERSION.SDK_INT;
            // Only API 21 needs the framework tint applied by hand
            boolean z = currentVersion == 21;
            if (z) {
                if (this.tmpImageTint == null) {
                    this.tmpImageTint = new CompoundDrawableTint();
                }
                CompoundDrawableTint compoundDrawableTint = this.tmpImageTint;
                // Both values are cleared so that tint left over from an earlier call is never
                // applied.
                compoundDrawableTint.tintList = null;
                compoundDrawableTint.hasTintList = false;
                compoundDrawableTint.tintMode = null;
                compoundDrawableTint.hasTintMode = false;
                ImageView imageView = this.imageView;
                if (imageView == null) {
                    new PetGrowthTable().report((byte) 1, (byte) 0);
                    return;
                }
                ColorStateList imageTintList = imageView.getImageTintList();
                if (imageTintList != null) {
                    CompoundDrawableTint compoundDrawableTint2 = this.tmpImageTint;
                    compoundDrawableTint2.hasTintList = true;
                    compoundDrawableTint2.tintList = imageTintList;
                }
                ImageView imageView2 = this.imageView;
                if ( imageView2 == null) {
                    Rect rect = new Rect();
                    new AlphaHandler().getPadding(rect);
                    return;
                }
                PorterDuff.Mode tintMode = imageView2.getImageTintMode();
                if (tintMode != null) {
                    CompoundDrawableTint compoundDrawableTint3 = this.tmpImageTint;
                    compoundDrawableTint3.hasTintMode = true;
                    compoundDrawableTint3.tintMode = tintMode;
                }
                // If either the view's tint list or its mode was found, that framework tint wins
                // and the method returns right after applying it.
                boolean z2 = this.tmpImageTint.hasTintList || this.tmpImageTint.hasTintMode;
                if (z2) {
                    if (this.imageView == null) {
                        new PaintHelper().getColorFilter();
                        return;
                    }
                    ResourceManager.applyTint(drawable, this.tmpImageTint, this.imageView.getDrawableState());
                }
                if (z2) {
                    return;
                }
            }
            // This is reached on every API other than 21, and on API 21 when the view has no tint
            // list and no mode of its own.
            CompoundDrawableTint compoundDrawableTint4 = this.imageTint;
            if (compoundDrawableTint4 != null) {
                if (this.imageView == null) {
                    new AlphaHelper().getAlpha();
                    return;
                }
                ResourceManager.applyTint(drawable, compoundDrawableTint4, this.imageView.getDrawableState());
            }
        }
    }
}
