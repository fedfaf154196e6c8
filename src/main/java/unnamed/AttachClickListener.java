package unnamed;

/** TODO */
public class AttachClickListener {
    public AttachClickListener(LetterWriteActivity p0) {
    }

    public AttachClickListener() {
    }

}
