package unnamed;

/**
 * TODO
 */
public class DataStream {
}
