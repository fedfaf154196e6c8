package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class BirthDateClickListener {
    public int calls;
    public Object[] last;

    public BirthDateClickListener(CharacterSelectView p0, AmountPopup p1) {
        this.last = new Object[]{p0, p1};
    }

    public BirthDateClickListener() {
    }
}
