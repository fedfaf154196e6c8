/*
 * Decodes a little-endian effect description into per-effect GPU data: a StrmParser reads the
 * bytes, each named effect texture is loaded through the resource cache, and the loop then fills
 * two direct float buffers and a rect table, one entry per effect. Corner points come from
 * normalized frame data scaled by the size of the first frame of the texture each effect points
 * to, so textures must load before that loop. Both buffers are rewound once filled, and release
 * unloads the textures and drops the array.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Objects;

public class EffectLoader extends CachedResource {
    public EffectTexture[] textures;
    public boolean ready = true;
    public FloatBuffer matrixBuffer;
    public FloatBuffer offsetBuffer;
    public StrmParser parser;
    public float[][] rects;

    @Override
    public boolean decode(byte[] data) {
        StrmParser p;
        try {
            // The parser is kept in a field so later code can read its tables; any parse
            // IOException makes decode report failure, leaving the other fields unset.
            this.parser = p = new StrmParser((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(0));
        } catch (IOException e) {
            return false;
        }
                    // One texture slot per effect name, so textureIndices values must fall within
                    // this length.
                    this.textures = new EffectTexture[p.effectNames.length];


                    for (int i = 0; i < this.textures.length; ++i) {
                        StringBuilder builder = StringHelper.newBuilder("effect/");
                        String name = this.parser.effectNames[i];
                        builder.append(name);
                        String path = builder.toString();
                        // Each name is loaded from "effect/" plus the name, for example
                        // "effect/fire".
                        this.textures[i] = CachedResource.load(path, EffectTexture.class);
                    }
                    // 64 bytes per effect, which is 16 floats: four corner rows of four floats
                    // each.
                    matrixBuffer = GameEnumTables.toFloatBuffer(ByteBuffer.allocateDirect(this.parser.effectCount * 64));
                    // 48 bytes per effect, which is 12 floats: four (x, y, 0) triples.
                    offsetBuffer = GameEnumTables.toFloatBuffer(ByteBuffer.allocateDirect(this.parser.effectCount * 48));
                    rects = new float[this.parser.effectCount][];

    boolean nokillpixel = GlobalConfig.halfPixel;
                    // With the halfPixel option on, one pixel is taken off each frame dimension
                    // before scaling.
                    int wmin = nokillpixel ? 1 : 0;


                    // The loop's only exit is the bounds check below, which rewinds both buffers
                    // so readers start at the first effect.
                    for (int i = 0; true; ++i) {
                        if (i >= this.parser.effectCount) {
                            matrixBuffer.position(0);
                            offsetBuffer.position(0);
                            return true;
                        }
                        // Only the first frame's size sets the scale; a null frame makes
                        // requireNonNull throw.
                        FrameInfo frame = this.textures[this.parser.textureIndices[i]].frames[0];

                        float[] frameData = this.parser.frameData;

                        int witdh = (Objects.requireNonNull(frame)).width - wmin;
                        int height = (Objects.requireNonNull(frame)).height - wmin;

                        // four corner points, each stored as a 4-float row
                        int base = i << 3;
                        // Eight floats per effect, scaled to pixels, e.g. 0.5 × (64 − 1) = 31.5
                        // with halfPixel on and a 64-wide frame.
                        float x0 = frameData[base + 0] * witdh;
                        float y0 = frameData[base + 1] * height;
                        float x1 = frameData[base + 2] * witdh;
                        float y1 = frameData[base + 3] * height;
						float x2 = frameData[base + 4] * witdh;
		 				float y2 = frameData[base + 5] * height;
						float x3 = frameData[base + 6] * witdh;
	 					float y3 = frameData[base + 7] * height;
                        matrixBuffer.put(new float[]{
                                x0, y0, 0.0f, 0.0f,
                                x1, y1, 0.0f, 0.0f,
                                x2, y2, 0.0f, 0.0f,
                                x3, y3, 0.0f, 0.0f
                        });
						// offsets are scaled by -1/7
						int index = i << 3;
						for (int j = 0; j < 8; j+=2) {
							// The same eight-float stride as frameData, turned into four triples
							// with a zero third component.
							offsetBuffer.put(this.parser.scales[index+j] * -0.14285715f);
							offsetBuffer.put(this.parser.scales[index+j+1] * -0.14285715f);
							offsetBuffer.put(0.0f);
						}

                        this.rects[i] = new float[4];
                        // Four floats per effect are copied from rectData starting at i × 4.
                        System.arraycopy(this.parser.rectData, i << 2, this.rects[i], 0, 4);
                    }
    }

 	@Override
 	public String resolvePath(String name) {
		// A name such as "a.str" resolves to "data/texture/effect/a.str".
		return StringHelper.concat("data/texture/effect/", name);
	}

    /**
     * Logs the two values as a warning under the EffectLoader tag.
     */
    public void reportState(byte state, byte detail) {
        android.util.Log.w("EffectLoader", "state " + state + " " + detail);
    }

    public void reportFlags(byte flags, byte mask) {
        android.util.Log.w("EffectLoader", "flags " + flags + " " + mask);
    }

    @Override
    public void release() {
        // Null entries are skipped, and once the array is set to null a second release does
        // nothing.
        if (this.textures != null) {
            EffectTexture[] array = this.textures;
            int length = array.length;

            for (int i = 0; i < length; ++i) {
                EffectTexture res = array[i];
                if (res == null) continue;
                res.unload();
            }

            this.textures = null;
        }
    }
}
