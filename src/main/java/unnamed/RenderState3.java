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

    /** Called when the unit with this id comes into view; nothing happens by default. */
    public void onShow(int actorId) {
    }

    /** Called when the unit with this id leaves the view; nothing happens by default. */
    public void onHide(int actorId) {
    }
}
