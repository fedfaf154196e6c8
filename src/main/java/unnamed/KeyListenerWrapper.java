package unnamed;

/**
 * TODO
 */
public class KeyListenerWrapper {
}
