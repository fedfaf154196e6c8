package unnamed;

public class RenderInfo {
}
