package unnamed;

public class CollectionAdapter {
}
