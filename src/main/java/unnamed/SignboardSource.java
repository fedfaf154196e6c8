package unnamed;

/**
 * The signboards of the map being loaded, as the map load hands them on.
 */
public class SignboardSource {
}
