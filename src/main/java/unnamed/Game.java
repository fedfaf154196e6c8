package unnamed;

import android.graphics.Bitmap;

/** TODO */
public class Game {
    public int player;
    public int data;
    public int session;
    public ActorState state;
    public HotkeyBar hotkeyBar;
    public int inventory;
    public int view;
    public int ui;

    public void loadAsync(IconLoadTask p0) {
    }

    public Bitmap getBitmap(int p0, int p1) {
        return null;
    }

}
