/*
 * Holds only a name; the constructor ignores both arguments, so name starts null.
 */
package unnamed;

public class ConfigRecord {
    public String name;

    public ConfigRecord(ClassDefinition src, EmptyMarker parent) {
    }
}
