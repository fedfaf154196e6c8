package unnamed;

import android.graphics.Bitmap;

/**
 * Off the UI thread: loads the body sprite of the new character's race for the chosen gender and
 * shows its first frame as the preview of the create card.
 */
public class ImageLoadHolder implements Runnable {
    public final ActionItem2 item;
    public final int gender;
    public final ImageKey race;

    public ImageLoadHolder(ActionItem2 item, int gender, ImageKey race) {
        this.item = item;
        this.gender = gender;
        this.race = race;
    }

    @Override
    public void run() {
        Coordinator coordinator = AppContext.coordinator;
        CoordinateSender sender = AppContext.sender;
        if (coordinator == null || sender == null) return;
        EffectTexture body = coordinator.loadClassSprite(this.race, this.gender, this.item.state, true);
        final Bitmap preview = sender.decode(body);
        ActivityHelper activity = AppContext.activity;
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (item.characterImage != null) {
                    item.characterImage.setImageBitmap(preview);
                }
            }
        });
    }
}
