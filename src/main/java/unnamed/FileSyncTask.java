/*
 * Refreshes loaded resources in one pass. It creates a MapLoader for the current battle map, then
 * replaces each effect texture whose frames have positive counts with a copy built from its own
 * pixels, then reloads the texture of each dirty layer. Each shared map is iterated while holding
 * its own lock. Callers read the loader from maps[0] and completion from results[0].
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public class FileSyncTask
implements Runnable {
    /**
     * Caller-owned; run stores the new loader in slot 0, so the array needs at least one element.
     */
    public final MapLoader[] maps;
    /**
     * Set true only as the last step, so an exception in either pass leaves it unchanged.
     */
    public final boolean[] results;

    public FileSyncTask(SignboardSource signboardSource, MapLoader[] mapLoaderArray, boolean[] blArray) {
        this.maps = mapLoaderArray;
        this.results = blArray;
    }

    @Override
    public void run() {
        this.maps[0] = new MapLoader(GameContext.battle.map.mapName, true);
        Objects.requireNonNull(GameContext.executor);
        synchronized (CoordinateSender.files) {
            for (Map.Entry<String, EffectTexture> entry : CoordinateSender.files.entrySet()) {
                String string = entry.getKey();
                EffectTexture effectTexture = entry.getValue();
                // A null texture aborts the run with the key in the message, before results[0] is
                // set.
                if (effectTexture == null) {
                    throw new NullPointerException("filename=" + string);
                }
                FrameInfo[] frameInfoArray = effectTexture.frames;
                int n;
                found: {
                    if (frameInfoArray != null) {
                        for (FrameInfo frameInfo : frameInfoArray) {
                            if (frameInfo.primary > 0 || frameInfo.secondary > 0) {
                                n = 1;
                                break found;
                            }
                        }
                    }
                    n = 0;
                }
                // altFrames are checked only when the primary frames found nothing; null entries
                // there are skipped.
                if (n == 0) {
                    FrameInfo[] frameInfoArray2 = effectTexture.altFrames;
                    if (frameInfoArray2 != null) {
                        for (FrameInfo frameInfo : frameInfoArray2) {
                            if (frameInfo != null && (frameInfo.primary > 0 || frameInfo.secondary > 0)) {
                                n = 1;
                                break;
                            }
                        }
                    }
                }
                // only textures with frames in use are reloaded
                if (n == 0) continue;
                EffectTexture replacement;
                // Exact class match, so subclasses of SizedSprite take the general branch.
                if (effectTexture.getClass() == SizedSprite.class) {
                    SizedSprite sizedSprite2 = (SizedSprite)effectTexture;
                    replacement = new SizedSprite(sizedSprite2.width, sizedSprite2.height, effectTexture.getPixels(), true);
                } else {
                    // The key's first ':' part is the first argument, and the second is picked by
                    // (length - 1) & 1: "a" and "a:b:c" give "a", while "a:b" gives "b".
                    String[] stringArray = string.split(":");
                    replacement = new EffectTexture(stringArray[0], stringArray[stringArray.length - 1 & 1], effectTexture.source == null, effectTexture.getPixels(), true, false, 0, 0);
                }
                effectTexture.replaceWith(replacement);
            }
        }
        Objects.requireNonNull(GameContext.executor);
        synchronized (CoordinateSender.layers) {
            for (LayerInfo layerInfo : CoordinateSender.layers.values()) {
                // Reset to 0 after reloading, so later runs skip the layer until it is marked
                // dirty again.
                if (layerInfo.dirty <= 0) continue;
                layerInfo.texture = GameContext.coordinator.load(layerInfo.sourceId, true, true, false).texture;
                layerInfo.dirty = 0;
            }
        }
        CachedResource.flush();
        this.results[0] = true;
    }
}
