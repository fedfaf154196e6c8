package unnamed;

/**
 * Keeps the last object it is handed.
 */
public class PacketHandler5Helper {
    public Object value;

    public void accept(Object value) {
        this.value = value;
    }
}
