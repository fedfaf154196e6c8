/*
 * Keeps two tint records for a view's background and applies them to whatever drawable the view
 * currently has: an internal tint looked up through ResourceManager from the background resource
 * id, and an explicit tint set through the list and mode setters. loadFromAttributes fills both
 * from styled attributes at creation time. Every setter updates its record and then calls
 * applySupportBackgroundTint. That method also gives precedence to the view's own tint where the
 * API level requires it. tempInfo is scratch state reused across those calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {

	public final View view;
	
	public final ResourceManager resourceManager;
	
	/**
	 * Scratch record reused by applySupportBackgroundTint so a new one is not allocated on every
	 * pass; it is reset before each use.
	 */
	public CompoundDrawableTint tempInfo;
	
	public CompoundDrawableTint internalBackgroundTint;
	public CompoundDrawableTint backgroundTint;
	
	/**
	 * -1 means no background resource is known; loadFromAttributes and setBackgroundResource set
	 * it, and clearBackgroundResource restores -1.
	 */
	public int backgroundResId = -1;
	
	public BackgroundTintHelper(View view){
		this.view = view;
		resourceManager = ResourceManager.getInstance();
	}

	/**
	 * Attribute index 0 is the background resource, 1 the tint list and 2 the tint mode; the typed
	 * array is recycled in finally so it is released even if a read throws.
	 */
	public void loadFromAttributes(AttributeSet attrs,int defStyleAttr){
		final Context context = this.view.getContext();
		final TypedArrayWrapper typed = TypedArrayWrapper.obtain(
				context,
				attrs,
				StringTable.attrs,
				defStyleAttr, 0
		);
		final View view = this.view;
		ViewCompat2.saveAttributeDataForStyleable(
				view, view.getContext(), StringTable.attrs, attrs, typed.typedArray, defStyleAttr, 0
		);
		try{
			if(typed.hasValue(0)){
				backgroundResId = typed.getResourceId(0, -1);
				// A null lookup leaves any earlier internal tint in place instead of clearing it.
				ColorStateList tint = resourceManager.getTintList(this.view.getContext(), backgroundResId);
				if(tint != null) setInternalBackgroundTint(tint);
			}
			if(typed.hasValue(1)){
				ViewTints.setBackgroundTintList(
						view,
						typed.getColorStateList(1)
				);
				// On API 21 the background is set again after its tint changed
				if(Build.VERSION.SDK_INT == 21){
					Drawable background = view.getBackground();
					boolean hasTint = ViewTints.getBackgroundTintList(view) != null
							|| ViewTints.getBackgroundTintMode(view) != null;
					if(background != null && hasTint){
						if(background.isStateful()) background.setState(view.getDrawableState());
						ViewBackgrounds.setBackground(view, background);
					}
				}
			}
			if(typed.hasValue(2)){
				ViewTints.setBackgroundTintMode(
						view,
						DrawableUtil.parseTintMode(typed.getInt(2,
								-1
						), null)
				);
				// On API 21 the background is set again after its tint changed
				if(Build.VERSION.SDK_INT == 21){
					Drawable background = view.getBackground();
					boolean hasTint = ViewTints.getBackgroundTintList(view) != null
							|| ViewTints.getBackgroundTintMode(view) != null;
					if(background != null && hasTint){
						if(background.isStateful()) background.setState(view.getDrawableState());
						ViewBackgrounds.setBackground(view, background);
					}
				}
			}
		} finally{
			TypedArray array = typed.typedArray;
			if(array != null) array.recycle();
		}
	}

	/**
	 * A non-null list reuses the existing record, while null drops the internal tint entirely, so
	 * clearBackgroundResource removes it.
	 */
	public void setInternalBackgroundTint(ColorStateList tint){
		if(tint != null){
			if(internalBackgroundTint == null){
				internalBackgroundTint = new CompoundDrawableTint();
			}
			internalBackgroundTint.tintList = tint;
			internalBackgroundTint.hasTintList = true;
		}else{
			internalBackgroundTint = null;
		}
		applySupportBackgroundTint();
	}

	public void setBackgroundResource(int resId){
		backgroundResId = resId;
		ColorStateList tintList = resourceManager != null
				? resourceManager.getTintList(view.getContext(), resId)
				: null;
		setInternalBackgroundTint(tintList);
		applySupportBackgroundTint();
	}

	public void clearBackgroundResource(){
		this.backgroundResId = -1;
		setInternalBackgroundTint(null);
		applySupportBackgroundTint();
	}

	/**
	 * The record is created lazily and shared with setBackgroundTintMode, so setting the list
	 * keeps any mode already set, and the reverse.
	 */
	public void setBackgroundTintList(ColorStateList tint){
		if(backgroundTint == null){
			backgroundTint = new CompoundDrawableTint();
		}
		backgroundTint.tintList = tint;
		backgroundTint.hasTintList = true;
		applySupportBackgroundTint();
	}

	public ColorStateList getBackgroundTintList(){
		return backgroundTint != null ? backgroundTint.tintList : null;
	}

	public void setBackgroundTintMode(PorterDuff.Mode tintMode){
		if(backgroundTint == null){
			backgroundTint = new CompoundDrawableTint();
		}
		backgroundTint.tintMode = tintMode;
		backgroundTint.hasTintMode = true;
		applySupportBackgroundTint();
	}

	public PorterDuff.Mode getBackgroundTintMode(){
		return backgroundTint != null ? backgroundTint.tintMode : null;
	}

	/**
	 * Does nothing when the view has no background. Otherwise, inside the API branch the view's
	 * own tint list or mode wins; then the explicit tint, then the internal one.
	 */
	public void applySupportBackgroundTint(){
		Drawable background = view.getBackground();
		if(background != null){
			int sdk = Build.VERSION.SDK_INT;
			// The view's own tint is applied here on API 21, and above it only while an internal tint is set
			if(sdk > 21 ? internalBackgroundTint != null : sdk == 21){
				if(tempInfo == null){
					tempInfo = new CompoundDrawableTint();
				}
				final CompoundDrawableTint tempInfo = this.tempInfo;
				// Cleared first so a list or mode from an earlier call cannot leak into this one
				// when the view no longer reports it.
				tempInfo.tintList = null;
				tempInfo.hasTintList = false;
				tempInfo.tintMode = null;
				tempInfo.hasTintMode = false;
				ColorStateList tintList = ViewTints.getBackgroundTintList(view);
				if(tintList != null){
					tempInfo.hasTintList = true;
					tempInfo.tintList = tintList;
				}
				PorterDuff.Mode mode = ViewTints.getBackgroundTintMode(view);
				if(mode != null){
					tempInfo.hasTintMode = true;
					tempInfo.tintMode = mode;
				}
				// With neither a list nor a mode on the view, control falls through to the stored
				// records below.
				if(tempInfo.hasTintList || tempInfo.hasTintMode){
					ResourceManager.applyTint(background, tempInfo, view.getDrawableState());
					return;
				}
			}
			// The explicit tint outranks the internal one; if a resource tint and a setter tint
			// are both present, only the setter's record is applied.
			if(backgroundTint != null){
				ResourceManager.applyTint(background, backgroundTint, view.getDrawableState());
			}else if(internalBackgroundTint != null){
				ResourceManager.applyTint(background, internalBackgroundTint, view.getDrawableState());
			}
		}
	}
}
