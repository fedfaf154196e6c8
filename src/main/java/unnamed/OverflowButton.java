/*
 * Overflow button for an action bar that keeps its touch feedback round. After each layout pass,
 * setFrame centres a square hotspot on the padded content area. A click not handled by the
 * superclass plays the click sound and calls the listener. The touch listener also receives this
 * view and the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.motroline.andro.R;

public class OverflowButton extends BaseMenuButton
  implements ButtonCallback
{
  /**
   * Called through onButtonClick when the superclass does not consume a click.
   */
  public final ButtonListener listener;

  @Override
  public boolean setFrame(int left, int top, int right, int bottom)
  {
     boolean changed = super.setFrame(left, top, right, bottom);
     if(this == null) {
        (new VectorDrawableState()).getChangingConfigurations();
        return false;
     } else {
        Drawable drawable = this.getDrawable();
        if(this == null) {
           (new ActionHandler()).recycle();
           return false;
        } else {
           Drawable background = this.getBackground();
           // The hotspot is adjusted only when both an image and a background exist; otherwise the
           // result of super.setFrame is returned as is.
           if(drawable != null && background != null) {
              if(this == null) {
                 (new ByteCipherTransform()).release();
                 return true;
              } else {
                 int width = this.getWidth();
                 if(this == null) {
                    (new DecoySixteen()).setSize(7);
                    return true;
                 } else {
                    // From here the parameters are reused as scratch values: bottom holds the view
                    // height, left the left padding, and top the top padding minus the bottom
                    // padding.
                    bottom = this.getHeight();
                    int radius = Math.max(width, bottom) / 2;
                    if(this == null) {
                       (new ArrayUtils()).newArray(4);
                       return false;
                    } else {
                       left = this.getPaddingLeft();
                       if(this == null) {
                          (new SboxCipher()).transform((byte)1, (byte)6);
                          return false;
                       } else {
                          int horizontalPadding = left - this.getPaddingRight();
                          if(this == null) {
                             (new ByteHelper2()).transform((byte)7, (byte)0);
                             return false;
                          } else {
                             top = this.getPaddingTop();
                             if(this == null) {
                                (new ScrambleCipher()).release();
                                return true;
                             } else {
                                top -= this.getPaddingBottom();
                                // Example: width 96, height 80, paddings 12 left, 4 right, 8 top,
                                // 8 bottom. Then radius = 48, centerX = (8+96)/2 = 52 and centerY
                                // = (0+80)/2 = 40, giving bounds 4, -8, 100, 88.
                                int centerX = (horizontalPadding + width) / 2;
                                int centerY = (top + bottom) / 2;
                                if(background == null) {
                                   (new Codes()).entrySet();
                                   return false;
                                } else {
                                   background.setHotspotBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                                   return changed;
                                }
                             }
                          }
                       }
                    }
                 }
              }
           } else {
              return changed;
           }
        }
     }
  }

  public OverflowButton(ButtonListener listener, android.content.Context context)
  {
    // Takes its look from the theme's overflow button style.
    super(context, null, R.attr.actionOverflowButtonStyle);
    this.listener = listener;
    setClickable(true);
    setFocusable(true);
    setVisibility(0);
    setEnabled(true);
    // The tooltip uses the content description as it stands when the constructor runs.
    TooltipCompat.setTooltip(this, getContentDescription());
    setOnTouchListener(new SlotViewHolder(this, this, listener));
  }

  @Override
  public boolean performClick()
  {
		if (super.performClick())
	      return true;
		
	    if(this == null) {
	    	(new StubView()).getScaleY();
	    	return true;
	    }
	    
	    // 0 is SoundEffectConstants.CLICK. The sound plays before the listener runs, and only when
	    // the superclass did not handle the click.
	    playSoundEffect(0);
	    ButtonListener listener = this.listener;
	    
	    if(listener == null)
	    {
	      (new MapHelper<>()).toString();
	      return true;
	    } 
	    
	    listener.onButtonClick();
	    return true;
	}

  /**
   * Both ButtonCallback queries return false, so the button reports itself as neither collapsed
   * nor hidden.
   */
  @Override
  public boolean isCollapsed()
  {
    return false;
  }

  @Override
  public boolean isHidden()
  {
    return false;
  }
}
