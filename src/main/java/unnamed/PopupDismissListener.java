/*
 * Forwards a PopupWindow's dismiss event to the MenuPopupHelper supplied at construction by
 * calling its dismiss method.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final MenuPopupHelper helper;

  public PopupDismissListener(MenuPopupHelper menuPopupHelper) {
    this.helper = menuPopupHelper;
  }

  @Override
  public void onDismiss() {
    MenuPopupHelper helper = this.helper;
    if (helper == null) {
      new SpriteRenderer().updateMatrix();
    } else {
      helper.dismiss();
    }
  }
}
