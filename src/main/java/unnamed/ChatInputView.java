package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ChatInputView {
    public int calls;
    public Object[] last;

    public void prepare() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void refresh() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void setMode(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
