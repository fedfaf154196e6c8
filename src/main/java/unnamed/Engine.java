package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class Engine {
    public int calls;
    public Object[] last;

    public void enqueue(BitmapLoadTask2 p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void post(CacheCallbackTask p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void post(SpriteRenderTask p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
