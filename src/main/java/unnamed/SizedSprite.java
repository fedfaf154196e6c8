package unnamed;

import android.graphics.Bitmap;

/**
 * An image of a given size drawn as a sprite, 2.5 times its size and 110 pixels up: the guild
 * emblem over a guild flag.
 */
public class SizedSprite extends EffectTexture {
    public int width;
    public int height;

    /**
     * Only layer 0 of frame 0 in action 0 gets the 2.5x scale and -110 Y offset. Width and height
     * are stored as given.
     */
    public SizedSprite(int w, int h, int[] pixels, boolean preMultiplyAlpha) {
        super(null, null, true, pixels, preMultiplyAlpha, true, w, h);
        initLayers();
        ImageFrame[] frames = this.textureData.frames;
        frames[0].frames[0].layers[0].sizeX = 2.5f;
        frames[0].frames[0].layers[0].sizeY = 2.5f;
        frames[0].frames[0].layers[0].offsetY = -110;
        this.width = w;
        this.height = h;
    }

    /**
     * The emblem of a guild (by guild id and emblem version) from the emblem cache, 24 by 24; a
     * clear image while the server has not sent it.
     */
    public SizedSprite(int guildId, int emblemVersion, boolean shared, boolean preMultiplyAlpha) {
        this(EMBLEM_SIZE, EMBLEM_SIZE, emblemPixels(guildId, emblemVersion), preMultiplyAlpha);
    }

    public static final int EMBLEM_SIZE = 24;

    public static int[] emblemPixels(int guildId, int emblemVersion) {
        int[] pixels = new int[EMBLEM_SIZE * EMBLEM_SIZE];
        Bitmap emblem = AppContext.game.getBitmap(guildId, emblemVersion);
        if (emblem != null) {
            Bitmap.createScaledBitmap(emblem, EMBLEM_SIZE, EMBLEM_SIZE, false)
                    .getPixels(pixels, 0, EMBLEM_SIZE, 0, 0, EMBLEM_SIZE, EMBLEM_SIZE);
        }
        return pixels;
    }
}
