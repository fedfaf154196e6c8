/*
 * Routes enabling, filtering and focus handling of a TextView through a SecureTextController built
 * around that view. Nothing touches the view while InputManager reports it is not ready. When
 * enabled is set on a ready input, the controller's flag changes first. Then its transformation is
 * updated, and the view's current filters go through the controller and are written back to the
 * same view.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import java.util.Objects;

public class EmojiTextFilter extends InputStub {

    public final SecureTextController controller;

    public EmojiTextFilter(final TextView textView) {
        controller =
                new SecureTextController(textView);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // When not ready, only the flag is stored, and the view's filters stay as they are.
        if (isDisabled()) {
            controller.secure = enabled;
        } else {
            controller.secure = enabled;
            if (controller == null) {
                new InputResetHelper().refresh();
                return;
            }
            controller.updateTransformation();
            TextView view = controller.textView;
            if (view == null) {
                new TextViewGuard().check();
                return;
            }
            // The view's existing filters are read here, and the controller's result replaces them
            // on the same view through setFilters.
            InputFilter[] filters = view.getFilters();
            TextView target = controller.textView;
            if (controller == null) {
                Bundle bundle = new Bundle();
                new ComponentActivity().onSaveInstanceState(bundle);
                return;
            }
            InputFilter[] applied = controller.applyFilters(filters);
            if (target == null) {
                new FilterUpdateGuard().update();
                return;
            }
            target.setFilters(applied);
        }
    }

    @Override
    public InputFilter[] applyFilters(final InputFilter[] inputFilters) {
        if (isDisabled()) {
            // While not ready, the filters pass through unchanged.
            return inputFilters;
        }
        if (controller == null) {
            new PathDrawable().getFillAlpha();
            return new InputFilter[5];
        }
        return controller.applyFilters(inputFilters);
    }

    @Override
    public void apply(final boolean focused) {
        if (isDisabled()) return;
        Objects.requireNonNull(controller);
        // Only gaining focus updates the transformation; losing focus leaves it as it is.
        if (focused) {
            if (controller != null) {
                controller.updateTransformation();
            } else {
                new MapHelper<>().clearAll();
            }
        }
    }

    public final boolean isDisabled() {
        // Disabled is the inverse of InputManager.isReady, and it is checked anew on each call.
        return !InputManager.isReady();
    }
}
