/*
 * Holds a name and a label; both start null.
 */
package unnamed;

public class NamePair {
    public String name;
    public String label;

    public NamePair(AttributeSource attributeSource) {
    }
}
