/*
 * Holds an EditText only weakly, so this handler does not keep the view alive. On init it passes
 * the referent to EmojiTextWatcher.refresh with mode 1.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakEditTextWatcher extends EventHandlerBase {
  public final Reference<EditText> ref;

  public WeakEditTextWatcher(final EditText editText) {
    ref = new WeakReference<EditText>(editText);
  }

  @Override
  public void onInit() {
    final Reference<EditText> p = ref;
    if (p == null) {
      return;
    }
    // p.get() is null once the EditText has been collected, and that null is passed on unchanged.
    EmojiTextWatcher.refresh(p.get(), 1);
  }
}
