package unnamed;

/**
 * Asks for the name of a character by id (PoolEntry opcode 14, 0x0193).
 */
public class IntCoordinate extends PoolEntry {
    public IntCoordinate(int id, int opcode) {
        super(id, opcode);
    }
}
