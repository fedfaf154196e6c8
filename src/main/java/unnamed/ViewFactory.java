package unnamed;

import android.app.Activity;
import android.view.View;
import java.util.HashMap;

/** TODO */
public class ViewFactory {
    public HashMap<Integer, ViewFactory> views;

    public View inflate(Activity p0, int p1) {
        return null;
    }

    public void load(byte[] p0) {
    }

    public int inflate(ActivityHelper p0, int p1) {
        return 0;
    }

}
