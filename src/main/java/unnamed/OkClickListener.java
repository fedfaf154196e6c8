package unnamed;

import android.view.View;

/**
 * OK on a character card: plays that character.
 */
public class OkClickListener implements View.OnClickListener {

    public final CharacterSelectView view;

    public OkClickListener(CharacterSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CharacterSelectView.load(view);
    }
}
