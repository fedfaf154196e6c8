package unnamed;

/**
 * The kinds of server whose protocol differs from the default one.
 */
public enum ServerType {
    Default, iRO_Renewal, RagnarevivalCom, RebirthRO_Ancyker, Eden3, MOTR, FreeRO
}
