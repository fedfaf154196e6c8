package unnamed;

/**
 * A class and its mounted form. The base line is the unmounted class's; forJob picks the class of
 * the line the job id names, or the line's own class when the id is not on it.
 */
public class JobLine {
    public final ImageKey key;

    public JobLine(ImageKey key) {
        this.key = key;
    }

    /** The line of the unmounted form: a class named with a trailing 2 goes back to its base. */
    public JobLine getBase() {
        String name = this.key.name();
        if (name.endsWith("2")) {
            try {
                return new JobLine(ImageKey.valueOf(name.substring(0, name.length() - 1)));
            } catch (IllegalArgumentException e) {
                return this;
            }
        }
        return this;
    }

    public ImageKey forJob(int jobId) {
        ImageKey mounted = this.key.getNext(true);
        if (mounted != null && mounted.id == jobId) {
            return mounted;
        }
        return this.key;
    }
}
