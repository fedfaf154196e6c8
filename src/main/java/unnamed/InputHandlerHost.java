package unnamed;

/**
 * What an InputHandler works for.
 */
public class InputHandlerHost {
}
