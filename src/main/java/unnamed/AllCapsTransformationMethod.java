package unnamed;

/**
 * TODO
 */
public class AllCapsTransformationMethod {
}
