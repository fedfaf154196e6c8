/*
 * Sends an ItemEvent built from the integer typed in the host's amount field, with a fixed second
 * argument of 7; text that is not an integer sends nothing.
 */
package unnamed;

import android.view.View;

public class AmountClickListener3 implements View.OnClickListener {
    public final ErrorCollector host;

    @Override
    public void onClick(View v) {
        try {
            int amount = Integer.parseInt(host.amountField.getText().toString());
            AppContext.connection.send(new ItemEvent(amount, 7));
        } catch (NumberFormatException e) {
        }
    }

    public AmountClickListener3(ErrorCollector host) {
        this.host = host;
    }
}
