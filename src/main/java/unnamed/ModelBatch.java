package unnamed;

/**
 * A batch of the map's models drawn together in one render pass.
 */
public class ModelBatch {
    /** The model instance the batch draws. */
    public Actor2 actor;
}
