package unnamed;

import android.widget.EditText;

import java.util.ArrayList;

/**
 * Collects error messages until it is stopped; the amount it is asked for is typed in
 * amountField.
 */
public class ErrorCollector {
    public final ArrayList<String> errors = new ArrayList<String>();
    public boolean valid = true;
    public boolean stopped;
    public EditText amountField;

    public void clear() {
        this.errors.clear();
    }

    public void invalidate() {
        this.valid = false;
    }

    public void stop() {
        this.stopped = true;
    }
}
