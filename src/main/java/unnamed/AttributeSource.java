package unnamed;

public class AttributeSource {
}
