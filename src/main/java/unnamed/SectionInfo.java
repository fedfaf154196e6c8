package unnamed;

/**
 * What the state icon tables say of one status icon: the icon's file name, its group, the lines
 * of its description and which line (1-based slot) shows the time left.
 */
public class SectionInfo {
    public final StateIconLoader loader;
    public String iconName;
    public int group;
    public String posTimeLimit;
    public int slot;
    public SectionPart[] parts;

    public SectionInfo(StateIconLoader loader) {
        this.loader = loader;
    }

    /** The line number a posTimeLimitStr value names, or 0 when it names none. */
    public static int lineOf(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
