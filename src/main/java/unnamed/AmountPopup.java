package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * A small dialog that asks for one value: a title, an input field that starts at the default
 * value (digits only when numeric), and an OK button that hands the click to the listener and
 * closes the dialog.
 */
public class AmountPopup extends DialogPanel {
    public TextView titleView;
    /** The title, under the name the shop lists read it by. */
    public TextView textView;
    public EditText input;
    public Button okButton;
    public String defaultValue;
    public View.OnClickListener listener;
    /** What the popup was opened for, when the caller passes something other than a listener. */
    public Object target;

    public AmountPopup(String title, boolean numeric, String defaultValue, Object listener) {
        super(R.layout.amount_popup);
        this.titleView = this.textView = (TextView) root.findViewById(R.id.textView1);
        this.input = (EditText) root.findViewById(R.id.editText1);
        this.okButton = (Button) root.findViewById(R.id.button1);
        if (title != null) titleView.setText(title);
        if (numeric) input.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.defaultValue = defaultValue;
        if (listener instanceof View.OnClickListener) {
            this.listener = (View.OnClickListener) listener;
        } else {
            this.target = listener;
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener l = AmountPopup.this.listener;
                if (l != null) l.onClick(v);
                dismiss();
            }
        });
    }

    /** The value typed, trimmed. */
    public String getText() {
        return input.getText().toString().trim();
    }

    @Override
    public void show() {
        showDialog(true, true);
    }

    /** Shows the popup as a dialog, cancelable or not; the default value is put in each time. */
    public void show(boolean cancelable, boolean again) {
        showDialog(cancelable, true);
    }

    @Override
    public void onShow() {
        input.setText(defaultValue == null ? "" : defaultValue);
        input.selectAll();
    }
}
