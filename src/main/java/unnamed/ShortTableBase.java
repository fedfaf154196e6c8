/*
 * Abstract base owning a 768-entry short table; both constructors ignore their argument.
 */
package unnamed;

public abstract class ShortTableBase {
    public final short[] table = new short[768];

    public ShortTableBase(BitField bitField) {

    }

    public ShortTableBase(ShortTable table) {

    }
}
