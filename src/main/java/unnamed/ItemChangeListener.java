package unnamed;

// SKELETON g2
public interface ItemChangeListener {
}
