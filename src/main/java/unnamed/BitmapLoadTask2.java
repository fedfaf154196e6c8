package unnamed;

import android.graphics.Bitmap;

import androidx.lifecycle.ProcessLifecycleInitializer;

/**
 * Loads the icon at key (its path), then hands the bitmap to the activity through BitmapCallback.
 */
public class BitmapLoadTask2 implements Runnable {
    public final Host host;
    public final SkillInfo info;
    public final String key;

    public BitmapLoadTask2(Host host, SkillInfo skillData, String iconPath) {
        this.host = host;
        this.info = skillData;
        this.key = iconPath;
    }

    @Override
    public void run() {
        CoordinateSender cs = AppContext.coordinates;
        // the icon path the adapter worked out (the skill tables fill no info.path)
        String path = this.key;
        // Without coordinates no load happens and no callback runs.
        if (cs == null) {
            new PendingTask().cancel();
            return;
        }
        Bitmap bmp = cs.load(path);
        ActivityHelper activity = AppContext.activity;
        BitmapCallback callback = new BitmapCallback(this, bmp);
        if (activity == null) {
            new ProcessLifecycleInitializer()._̢͆̈();
            return;
        }
        activity.execute(callback);
    }
}
