package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The text typed into an NPC input dialog (0x01D5, variable): the id it answers, then the text,
 * UTF-8 and 0-terminated.
 */
public class TextMessage extends FlaggedBase {
    public TextMessage(int id, String text) {
        this.code = 0x01D5;
        this.enabled = true;
        this.buffer.putInt(id);
        this.buffer.put(text.getBytes(StandardCharsets.UTF_8));
        this.buffer.put((byte) 0);
    }
}
