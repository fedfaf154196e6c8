package unnamed;

/**
 * Joins message pieces onto a builder and returns the text.
 */
public class MessageFormatter {
    public static String join(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
