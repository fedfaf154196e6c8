package unnamed;

/**
 * Notes that it was told to map.
 */
public class SlotMapper {
    public boolean mapped;

    public void map() {
        mapped = true;
    }
}
