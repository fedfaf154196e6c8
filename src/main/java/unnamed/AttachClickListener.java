package unnamed;

import android.view.View;

/**
 * The letter's zeny icon and field: asks for the zeny to attach. The amount is kept within the
 * character's zeny, shown in the field, and the tax is worked out again.
 */
public class AttachClickListener implements View.OnClickListener {
    public final LetterWriteActivity letter;

    public AttachClickListener(LetterWriteActivity letter) {
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        final LetterWriteActivity letter = this.letter;
        letter.amountPopup = new AmountPopup(null, true, String.valueOf(letter.zeny),
                (View.OnClickListener) ok -> {
                    long amount;
                    try {
                        amount = Long.parseLong(String.valueOf(letter.amountPopup.getText()).trim());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    long owned = GameContext.session.state.zeny;
                    letter.zeny = letter.attachedZeny = Math.max(0, Math.min(amount, owned));
                    letter.editZeny.setText(String.valueOf(letter.zeny));
                    letter.updateTax();
                });
        letter.amountPopup.show();
    }
}
