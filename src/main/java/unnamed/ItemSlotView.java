package unnamed;

public class ItemSlotView {
}
