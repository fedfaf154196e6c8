package unnamed;

/**
 * Content being received by a view, as supplied by its provider.
 */
public class ContentPayload {
    public final ContentInfoProvider content;

    public ContentPayload(ContentInfoProvider content) {
        this.content = content;
    }
}
