/*
 * Pairs a name string with a ByteSink so both travel together.
 */
package unnamed;

public class NamedReference {
    public String name;

    public ByteSink sink;

    public NamedReference(String name, ByteSink sink) {
        this.name = name;
        this.sink = sink;
    }
}
