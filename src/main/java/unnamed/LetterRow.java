package unnamed;

/** TODO */
public class LetterRow {
    public int record;

}
