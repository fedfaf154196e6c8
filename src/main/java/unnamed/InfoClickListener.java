/*
 * On click, shows a two-button dialog tied to the owner: title "Message", a body from string 0x55b
 * rendered as HTML, an Ok button handled by ConfirmClickListener5 and a Cancel button handled by
 * DismissClickListener, each built with the same owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Spanned;
import android.view.View;

import java.util.Objects;

public class InfoClickListener implements View.OnClickListener {
    public InfoClickListener(StatusMercenaryActivity c) {
        owner = c;
    }

    @Override
    public void onClick(View v) {
        StatusMercenaryActivity dialog = owner;
        // Fails with NullPointerException before any dialog is built when the listener was created
        // without an owner.
        Objects.requireNonNull(dialog);

        // The dialog uses GameContext.activity as its context, not the context of the clicked
        // view.
        AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.activity);
        if (builder == null) {
            new ErrorReporterW().warn((byte) 5, (byte) 3);
            return;
        }

        builder.setTitle("Message");
        final StringBuilder sb = new StringBuilder();

        StringTable strings = GameContext.resources.strings;
        if (strings == null) {
            new StatusActivity().close();
            return;
        }
        int num = 0x55b;
        String strMessage = strings.getString(num);

        if (sb == null) {
            new AlphaHelper2().getColorFilter();
            return;
        }
        sb.append(strMessage);
        if (sb == null) {
            new ChatroomCreateActivity().close();
            return;
        }
        sb.append("\n");
        if (sb == null) {
            new GuildPagerFragment().close();
            return;
        }

        // The text is assembled first and converted once, so the appended newline goes through the
        // same HTML conversion as the string, with true passed as fromHtml's flag.
        String str = sb.toString();
        Spanned message = MainUiState.fromHtml(str, true);
        if (builder == null) {
            new ArrayHelper().fill(new RecordEntry[7]);
            return;
        }
        builder.setMessage(message);

        ConfirmClickListener5 okListener = new ConfirmClickListener5(dialog);

        if (builder == null) {
            new AlphaHelper2().setAutoMirrored(false);
            return;
        }
        builder.setPositiveButton("Ok", okListener);
        DismissClickListener dismissListener =
                new DismissClickListener(dialog);

        if (builder == null) {
            new MessageView().update(-8, -7);
            return;
        }
        builder.setNegativeButton("Cancel", dismissListener);

        if (builder == null) {
            new PixelRecordReader().reset();
            return;
        }
        builder.show();
    }

    public final StatusMercenaryActivity owner;
}
