package unnamed;

import android.view.View;

import java.nio.charset.StandardCharsets;

/**
 * The letter's recipient button: asks the server about the name typed (0x0A13, the name in 24
 * bytes); its answer shows the character's level and job and locks the field.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final LetterWriteActivity letter;

    public SubmitClickListener(LetterWriteActivity letter) {
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        String name = this.letter.editTo.getText().toString().trim();
        PacketConnection connection = GameContext.connection;
        if (name.length() < 1 || connection == null) {
            return;
        }
        byte[] field = new byte[24];
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, 23));
        FlaggedBase request = new FlaggedBase() {
        };
        request.code = 0x0A13;
        request.buffer.put(field);
        connection.send(request);
    }
}
