/*
 * Wraps an InputConnection for a TextView so that deletion requests from the input method go first
 * to a TextSelectionDeleter working on the view's editable text, and fall back to the wrapped
 * connection when the deleter returns false. The constructor also lets a ready and active
 * InputManager prepare the EditorInfo, first giving it an extras Bundle when it has none.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class TextDeleteConnection extends InputConnectionWrapper {
   public final TextSelectionDeleter deleter;
   public final TextView view;

   public TextDeleteConnection(TextView view, InputConnection connection, EditorInfo info) {
      // Passing false means the wrapper is not mutable, so its target cannot be swapped later
      // through setTarget.
      super(connection, false);
      this.view = view;
      this.deleter = new TextSelectionDeleter();
      if (InputManager.isReady()) {
         InputManager manager = InputManager.getInstance();
         if (manager.isActive() && info != null) {
            // A Bundle is created only when extras is missing, so any entries already present are
            // kept.
            if (info.extras == null) {
               info.extras = new Bundle();
            }

            manager.handler.prepare(info);
         }

      }
   }

   @Override
   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      TextSelectionDeleter currentDeleter = this.deleter;
      TextView currentView = this.view;
      if (currentView == null) {
         (new QuestData()).toString();
         return false;
      } else {
         Editable editable = currentView.getEditableText();
         if (currentDeleter == null) {
            (new ActionHandler()).fail(-3);
            return false;
         } else {
            // Because of short-circuiting, the wrapped connection is asked only when the deleter
            // returns false; the last argument is false here and true in the code-point method,
            // separating the two kinds of length.
            return currentDeleter.delete(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
         }
      }
   }

   @Override
   public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      TextSelectionDeleter currentDeleter = this.deleter;
      TextView currentView = this.view;
      if (currentView == null) {
         (new ErrorReporterV()).report();
         return true;
      } else {
         Editable editable = currentView.getEditableText();
         if (currentDeleter == null) {
            Rect padding = new Rect();
            (new AlphaHandler()).getPadding(padding);
            return true;
         } else {
            return currentDeleter.delete(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
         }
      }
   }
}
