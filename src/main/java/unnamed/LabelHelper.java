package unnamed;

import android.widget.TextView;

/**
 * Finishes a label: appends the value to the text built so far and shows it in the view.
 */
public class LabelHelper {

    public static void appendAndShow(StringBuilder builder, int value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }
}
