package unnamed;

/**
 * TODO
 */
public class TextViewFilter {
}
