package unnamed;

/**
 * TODO
 */
public interface MetadataSource {
}
