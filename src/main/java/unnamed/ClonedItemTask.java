package unnamed;

public class ClonedItemTask implements Runnable {

    public final AudioHandler handler;
    /** The same unit, read as the playback the sprites are attached to. */
    public final AudioHandler playback;

    public ClonedItemTask(AudioHandler handler) {
        this.handler = handler;
        this.playback = handler;
    }

    @Override
    public void run() {
        try {
            // The item is copied and the snapshot posted to the activity. A copy failure is
            // rethrown as an unchecked exception.
            ItemSnapshot zazam = new ItemSnapshot(this.handler.item.copy());
            AppContext.currentActivity.post(new ItemCacheTask(this, zazam));
        } catch (CloneNotSupportedException e) {
            throw new FlaggedException(e);
        }
    }
}
