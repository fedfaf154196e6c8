package unnamed;

/**
 * Keeps the last status it emitted.
 */
public class StatusSignal {
    public int status;

    public void emit(int status) {
        this.status = status;
    }
}
