package unnamed;

public class ItemOptions {
}
