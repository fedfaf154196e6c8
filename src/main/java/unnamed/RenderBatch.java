package unnamed;

public class RenderBatch {
}
