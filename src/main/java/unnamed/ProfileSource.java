package unnamed;

/**
 * Where a ProfileState comes from.
 */
public interface ProfileSource {
}
