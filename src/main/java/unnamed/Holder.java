/*
 * Mutable holder of one NameTableLoader reference, null until assigned.
 */
package unnamed;

public final class Holder {
    public NameTableLoader loader;
}
