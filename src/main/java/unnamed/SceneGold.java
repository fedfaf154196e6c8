package unnamed;

public class SceneGold {
}
