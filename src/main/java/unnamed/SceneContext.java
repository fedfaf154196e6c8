package unnamed;

/** TODO */
public class SceneContext {
    public int scene;

}
