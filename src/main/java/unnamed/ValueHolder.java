package unnamed;

import android.widget.TextView;

/**
 * A two-way setting shown as a label: text when on, altText when off, stored under key in the
 * preferences. value is the last value offered to it.
 */
public class ValueHolder<T> {
    public TextView label;
    public String text;
    public String altText;
    public String key;
    public T value;

    /** Takes the value; always accepted. */
    public boolean offer(T value) {
        this.value = value;
        return true;
    }
}
