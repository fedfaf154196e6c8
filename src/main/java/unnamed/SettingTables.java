package unnamed;

/**
 * The values of the party's three settings by the index the server sends: experience share,
 * item pickup share and item distribution, each 1 (each takes its own) or 2 (shared evenly).
 */
public final class SettingTables {
    public static int[] primaryValues() { return EnumOrdinals.range(2); }
    public static int[] secondaryValues() { return EnumOrdinals.range(2); }
    public static int[] tertiaryValues() { return EnumOrdinals.range(2); }
}
