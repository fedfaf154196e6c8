package unnamed;

/**
 * What asks for the UI to be initialised.
 */
public class UiLoader {
}
