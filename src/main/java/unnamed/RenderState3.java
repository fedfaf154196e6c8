package unnamed;

public class RenderState3 {
    public IconRegistry icons;
    public long lastUpdate;
    public MapActorView actor;
    public int[] indices;
    public long timestamp;

    public RenderState3(Placeholder3 placeholder) {
    }

    public void setMode(int i) {
    }

    public void setFlags(int i) {
    }
}
