package unnamed;

/**
 * TODO
 */
public class ResultCallbackHolder {
}
