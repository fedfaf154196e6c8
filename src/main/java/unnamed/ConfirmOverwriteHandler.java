/*
 * Sets packetId to 369 and reads an id and a name from the buffer. Unless trans is set, it then
 * shows a Yes/No dialog whose message is the name in parentheses followed by string 394 of the
 * loaded string table. The Yes, No and cancel listeners are each built with this handler and that
 * same id.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.nio.ByteBuffer;

public class ConfirmOverwriteHandler extends PacketBase {

	@Override
	public void handle(ByteBuffer buffer, int len, boolean trans, int position) {
		packetId = 369;

		if (buffer == null) {
			byte[] data = new byte[1];
			new EffectLoader().decode(data);
			return;
		}

		// The id comes before the name in the buffer, so these two reads must stay in this order.
		final int id = buffer.getInt();
		final String name = StringTable.readString(buffer, 24, 3);

		// Both fields have already been read at this point, so the buffer's position moves past
		// them even when no dialog is shown.
		if (trans) {
			return;
		}

		final AlertDialog.Builder dialog = new AlertDialog.Builder(GameContext.activity);
		StringBuilder message = StringHelper.concat("(", name, ")");
		StringTable strings = GameContext.resources.strings;
		if (strings == null) {
			new ByteCipher().fail();
			return;
		}
		String text = strings.getString(394);
		if (message == null) {
			new ByteHelper2().fail((byte) 1, (byte) 3);
			return;
		}
		// With name "save1", the text becomes "(save1)" followed directly by string 394, with no
		// separator added.
		message.append(text);
		if (message == null) {
			Activity activity = new Activity();
			new ActivityCallbacks2().onActivityStarted(activity);
			return;
		}
		text = message.toString();
		if (dialog == null) {
			new KeyedByteMixer().fail((byte) 4, (byte) 5);
			return;
		}
		dialog.setMessage(text);
		// The Yes, No and cancel listeners all get the id read above, so every way of closing the
		// dialog reports the same entry.
		ConfirmYesListener yesListener = new ConfirmYesListener(this, id);

		if (dialog == null) {
			new NullGuardStub20().fail((byte) 4, (byte) 4);
			return;
		}
		dialog.setPositiveButton("Yes", yesListener);

		PositionClickListener noListener = new PositionClickListener(this, id);
		if (dialog == null) {
			new BuilderHelper().fail();
			return;
		}
		dialog.setNegativeButton("No", noListener);

		CancelDialogListener cancelListener = new CancelDialogListener(this, id);
		if (dialog == null) {
			new DecoySixteen().fail(-1);
			return;
		}
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
	}
}
