package unnamed;

/**
 * Settings of an emoji metadata repository.
 */
public interface RepoConfig {
}
