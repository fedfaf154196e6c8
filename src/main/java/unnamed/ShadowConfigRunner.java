package unnamed;

/**
 * Background step of a steering state's start: makes the unit it moves (the sprite of the first
 * name, read from the data) and hands it to the UI thread, which adds it to the playback and to
 * the battle's steering list.
 */
public class ShadowConfigRunner implements Runnable {
    public final SteeringState playback;
    public final boolean shadow;
    public final String[] names;
    public final String first;

    public ShadowConfigRunner(SteeringState playback, boolean shadow, String[] names, String first) {
        this.playback = playback;
        this.shadow = shadow;
        this.names = names;
        this.first = first;
    }

    @Override
    public void run() {
        BaseUnit unit = new BaseUnit(CachedResource.load(names[0], EffectTexture.class));
        ActivityHelper activity = AppContext.activity;
        AddItemTask task = new AddItemTask(this, unit);
        if (activity != null) {
            activity.runOnUiThread(task);
        } else {
            task.run();
        }
    }
}
