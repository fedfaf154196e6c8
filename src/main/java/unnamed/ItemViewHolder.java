package unnamed;

/** TODO */
public class ItemViewHolder {
    public int equipButton;
    public int detailButton;
    public int icon;
    public int slotIndex;

}
