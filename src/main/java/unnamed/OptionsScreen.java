package unnamed;

import android.widget.TextView;

import com.motroline.andro.R;

/**
 * The options window the option button and the game menu's Options row open and shut (the hub's
 * dialogPanel); it shows its title.
 */
public class OptionsScreen extends DialogPanel {
    public TextView title;

    public OptionsScreen() {
        super(R.layout.options);
        this.title = (TextView) this.view.findViewById(R.id.textView1);
        this.title.setText("Options");
    }
}
