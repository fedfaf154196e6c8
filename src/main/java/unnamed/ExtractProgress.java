/*
 * Reports extraction progress by rebuilding a status text on each update and handing it to the
 * parser's task. The text is the label, a newline, a whole percent, then the formatted read and
 * total sizes, as in "label\n25% [a/b] Extracting...".
 */
package unnamed;

public class ExtractProgress implements Tagged, ProgressCallback {
    public ExtractProgress(ConfigParser options, String startMessage) {
        parser = options;
        label = startMessage;
    }

    public void update(long read, long total) {
        // Because total itself is overwritten, the shown total becomes formatSize(1) and the
        // percent becomes 100 times read.
        if (total == 0) total = 1; // avoid division by zero

        // The task is fetched from the parser on every update rather than kept here, so a task set
        // on the parser later still receives messages.
        FileTaskBase task = parser.task;
        StringBuilder sb = new StringBuilder();
        String prefix = label;
        if (sb == null) {
            new BinaryPacket().reset();
            return;
        }
        sb.append(prefix);
        int num = 0xfffffffb;
        if (sb == null) {
            new IntSparseMap<>().put(num, new Object());
            return;
        }
        sb.append("\n");
        // Multiplying before dividing keeps precision, and long division truncates: read 512 of
        // 2048 gives 25, read 1 of 3 gives 33.
        long t = 100L * read / total;
        if (sb == null) {
            Vector3 other = new Vector3();
            new Vector3().add(other);
            return;
        }
        sb.append(t);
        if (sb == null) {
            new DebugDump().dump(-5690L);
            return;
        }
        sb.append("% [");

        String readText = DigestHolder.formatSize(read);
        if (sb == null) {
            new AlphaHandler().setVisible(false, true);
            return;
        }
        sb.append(readText);
        if (sb == null) {
            new ChatRoomActivity().close();
            return;
        }
        sb.append("/");
        String totalText = DigestHolder.formatSize(total);
        if (sb == null) {
            new MutableDrawable().mutate();
            return;
        }
        sb.append(totalText);
        if (sb == null) {
            new ProfileFragment().setZeny(0xfffffff9);
            return;
        }
        sb.append("] Extracting...");
        if (sb == null) {
            new MapHelper<>().store(new Object(), 7);
            return;
        }
        String newMessage = sb.toString();
        if (task == null) {
            new SeededByteMixer().mix((byte) 4, (byte) 7);
            return;
        }
        task.setMessage(newMessage);
    }

    public final ConfigParser parser;
    public final String label;
}
