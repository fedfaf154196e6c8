package unnamed;

/** TODO */
public class ItemClickListener {
    public ItemClickListener(LetterWriteActivity p0) {
    }

    public ItemClickListener(MainUiState p0) {
    }

    public ItemClickListener(TradeActivity p0) {
    }

    public ItemClickListener() {
    }

}
