package unnamed;

// SKELETON g2
public class ValueHolder<T> {
}
