package unnamed;

/**
 * Something that supplies a layout's views.
 */
public interface LayoutSource {
}
