/*
 * Runnable that renders the first map loader into the renderer's frame buffer, then sets the
 * buffer state to 3 and sets done[0]. The one-element arrays let the caller share the loader and
 * the completion flag.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Objects;

public class RectUpdateTask implements Runnable {
    public final MapLoader[] loaders;
    public final boolean[] done;

    public RectUpdateTask(CacheOwner owner, MapLoader[] loader, boolean[] done) {
        this.loaders = loader;
        this.done = done;
    }

    @Override
    public void run() {
        FrameBuffer frameBuffer = AppContext.renderer.frameBuffer;
        MapLoader loader = loaders[0];

        // A missing frame buffer throws here, so done[0] stays false.
        Objects.requireNonNull(frameBuffer);

        TexturePacker packer = AppContext.renderer.scene.packer;
        if (frameBuffer == null) {
            Rect rect = new Rect();
            new AlphaHandler().onBoundsChange(rect);
            return;
        }
        frameBuffer.render(loader, packer);

        frameBuffer.state = 3;
        done[0] = true;
    }
}
