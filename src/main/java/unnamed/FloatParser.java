package unnamed;

/** TODO core skeleton */
public class FloatParser {
}
