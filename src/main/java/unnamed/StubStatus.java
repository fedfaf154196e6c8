package unnamed;

/**
 * Holds a status code and whether it is on.
 */
public class StubStatus {
    public int status;
    public boolean active;

    public void setStatus(int status, boolean active) {
        this.status = status;
        this.active = active;
    }
}
