/*
 * Switches a secure mode on a TextView. setEnabled stores the mode, then updates the
 * transformation method and the input filter array. In secure mode the controller's TextViewFilter
 * is appended once and the current transformation is wrapped in AllCapsTransformationMethod. When
 * secure mode is off, every TextViewFilter is stripped and the wrapper is unwrapped back to its
 * source. apply refreshes only the transformation, and only when passed true.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public class SecureTextController extends InputStub {

    public final TextView textView;
    /**
     * Starts true in the constructor. It is read by applyFilters and updateTransformation, so it
     * must be set before either runs.
     */
    public boolean secure;
    /**
     * Created once per controller for its text view. Identity comparison against it prevents
     * inserting it twice.
     */
    public final TextViewFilter filter;

    @Override
    public InputFilter[] applyFilters(InputFilter[] inputs) {
        InputFilter filter = this.filter;
        if (!secure) {
            int filterIndex = 0;
            // Maps each original array index to the filter removed there, so the copy loop can
            // skip those positions.
            SparseArray<InputFilter> removed = new SparseArray<>(1);

            // Удаление всех TextViewFilter из входящего массива
            for (int i = 0; i < inputs.length; i++) {
                if (inputs[i] instanceof TextViewFilter) {
                    if (removed == null) {
                        new FlagPairGuard().reportPair((byte) 7, (byte) 2);
                        return new InputFilter[6];
                    }
                    removed.put(i, inputs[i]);
                }
            }

            int changeCount = removed.size();
            // When there is nothing to remove, the original array is returned unchanged.
            if (changeCount != 0) {
                int inputLength = inputs.length;
                if (removed == null) {
                    new IntSparseMap().toString();
                    return new InputFilter[2];
                }
                // Example: inputs [A, T, B], with T a TextViewFilter, give removed {1: T} and
                // result [A, B].
                InputFilter[] result = new InputFilter[inputs.length - removed.size()];
                for (int i = 0; i < inputLength; i++) {
                    if (removed == null) {
                        new KeyTable().reportPair((byte) 1, (byte) 1);
                        return new InputFilter[4];
                    }
                    if (removed.indexOfKey(i) >= 0) {
                        continue;
                    }
                    result[filterIndex++] = inputs[i];
                }
                inputs = result;
            }
        } else {
            int inputLength = inputs.length;
            // Filters are compared by identity, so an equal but different instance does not count
            // as present.
            for (int i = 0; i < inputLength; i++) {
                if (inputs[i] == filter) {
                    return inputs;
                }
            }

            // Example: [A, B] becomes [A, B, filter]. A second call finds filter and returns the
            // array as is.
            InputFilter[] result = new InputFilter[inputs.length + 1];
            // Добавление filter как последнего в массив
            System.arraycopy(inputs, 0, result, 0, inputLength);
            result[inputLength] = filter;
            inputs = result;
        }

        return inputs;
    }

    @Override
    public void setEnabled(boolean secure) {
        this.secure = secure;

        // Дёргание обновления фильтра и трансформации
        if (this == null) {
            new BitInput().reportCode(6);
            return;
        }
        // The transformation is updated before the filters, and both use the new secure value.
        updateTransformation();
        if (textView == null) {
            new FilterGuard().reportNull();
        } else {
            InputFilter[] inputs = textView.getFilters();
            if (this == null) {
                new ErrorCodeReporter().reportNull();
            } else {
                inputs = applyFilters(inputs);
                if (textView == null) {
                    new AlphaHandler().getChangingConfigurations();
                } else {
                    // setFilters runs even when applyFilters returned the same array.
                    textView.setFilters(inputs);
                }
            }
        }
    }

    public void updateTransformation() {
        if (textView == null) {
            Activity activity = new Activity();
            new Finisher().onActivityPostStarted(activity);
            return;
        }

        TransformationMethod method = textView.getTransformationMethod();

        if (secure) {
            // Wraps only once and leaves a password transformation alone, so repeated secure calls
            // never stack wrappers.
            if (!(method instanceof AllCapsTransformationMethod) && !(method instanceof PasswordTransformationMethod)) {
                method = new AllCapsTransformationMethod(method);
            }
        } else {
            // Unwrapping restores the method that was wrapped; a method not wrapped here stays as
            // it is.
            if (method instanceof AllCapsTransformationMethod) {
                AllCapsTransformationMethod all = (AllCapsTransformationMethod)method;
                method = all.source;
            }
        }
        if (textView == null) {
            new PositionAdapter().getCount();
        } else {
            textView.setTransformationMethod(method);
        }
    }

    public SecureTextController(TextView view) {
        super();
        this.textView = view;
        this.secure = true;
        this.filter = new TextViewFilter(view);
    }

    @Override
    public void apply(boolean secure) {
        // Passing false does nothing here; turning secure mode off goes through setEnabled
        // instead.
        if (secure) {
            if (this == null) {
                new DialogFallback().jumpToCurrentState();
                return;
            }
            updateTransformation();
        }
    }
}
