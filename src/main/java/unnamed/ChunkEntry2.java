package unnamed;

/**
 * An entry of a chunk with no state of its own.
 */
public class ChunkEntry2 {
}
