package unnamed;

/** TODO */
public class SubmitClickListener {
    public SubmitClickListener(LetterWriteActivity p0) {
    }

    public SubmitClickListener() {
    }

}
