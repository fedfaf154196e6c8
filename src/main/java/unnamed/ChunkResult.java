package unnamed;

/**
 * The measure of a chunk decoder's body, as ProtocolUtils.readStats gives it.
 */
public class ChunkResult extends StatsEntry {
}
