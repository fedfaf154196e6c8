package unnamed;

/**
 * Moves the scene with the player: the player's position in the scene.
 */
public class SceneTransformer {
    public Vector3 position;
}
