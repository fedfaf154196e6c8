package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.LinkedHashSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL side of the game view: each frame runs the game loop, and the texture atlases the CPU
 * side packs (sprites, map textures, the resource atlas) are uploaded to GL textures, one per
 * atlas layer, whenever a layer changed. state is 3 once a loaded map has been handed over.
 */
public class FrameBuffer implements GLSurfaceView.Renderer {
    /**
     * 0 no map, 1 a map loading (the loop publishes only map and units), 2 a map being handed
     * over (nothing is published), 3 a map handed over.
     */
    public int state;
    /** The last frame the game loop published for drawing. */
    public volatile WorldState world;
    public MapLoader map;
    public int width;
    public int height;
    /** GL texture names by atlas layer; emptied when the GL context is made again. */
    public final HashMap<AtlasLayer, Integer> textures = new HashMap<>();
    public final GameLoopTask loop = new GameLoopTask(this);
    /** Atlases to upload with the next frame. */
    public final LinkedHashSet<TexturePacker> pending = new LinkedHashSet<>();

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context holds none of the old textures.
        textures.clear();
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        resize(width, height);
    }

    /** The CPU side of a new surface size: the projection, the camera aspect and the HUD matrix. */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        new ViewportUpdater(this, width, height).run();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        BattleView battle = update();
        if (battle == null) return;
        TexturePacker[] packers;
        synchronized (pending) {
            packers = pending.toArray(new TexturePacker[0]);
            pending.clear();
        }
        upload(battle.texturePacker);
        for (TexturePacker packer : packers) {
            upload(packer);
        }
    }

    /**
     * The CPU side of a frame: the game loop advances the units, the camera and the effects,
     * computes the matrices and publishes the WorldState to draw; the battle view, or null when
     * there is none yet.
     */
    public BattleView update() {
        BattleView battle = AppContext.battle;
        if (battle == null) return null;
        battle.frameBuffer = this;
        loop.run();
        return battle;
    }

    /**
     * Hands a loaded map over to the GL side, with the atlas its textures were packed into; the
     * atlas goes up with the next frame.
     */
    public void render(MapLoader loader, TexturePacker packer) {
        this.state = 2;
        this.map = loader;
        render(packer, true);
    }

    /**
     * Has the atlas's changed layers (all of them with force) uploaded with the next frame; it may
     * be called from any thread.
     */
    public void render(TexturePacker packer, boolean force) {
        if (packer == null || packer.layers == null) return;
        if (force) {
            for (AtlasLayer layer : packer.layers) {
                if (layer != null) layer.dirty = true;
            }
        }
        synchronized (pending) {
            pending.add(packer);
        }
    }

    /** The same as render, under the name the deferred draw uses. */
    public void draw(TexturePacker packer, boolean force) {
        render(packer, force);
    }

    /** On the GL thread: uploads the layers that are new to GL or changed. */
    public void upload(TexturePacker packer) {
        if (packer == null || packer.layers == null) return;
        for (AtlasLayer layer : packer.layers) {
            if (layer == null) continue;
            Integer name = textures.get(layer);
            if (name != null && !layer.dirty) continue;
            if (name == null) {
                int[] names = new int[1];
                GLES20.glGenTextures(1, names, 0);
                name = names[0];
                textures.put(layer, name);
            }
            upload(name, layer);
            layer.dirty = false;
        }
        packer.dirty = false;
    }

    /** Copies a layer's ARGB pixels into the texture as RGBA. */
    public void upload(int name, AtlasLayer layer) {
        int[] argb = layer.pixelCache;
        IntBuffer rgba = ByteBuffer.allocateDirect(argb.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        boolean little = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
        for (int c : argb) {
            // GL reads the bytes in R, G, B, A order.
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF, a = (c >>> 24);
            rgba.put(little ? (a << 24) | (b << 16) | (g << 8) | r : (r << 24) | (g << 16) | (b << 8) | a);
        }
        rgba.position(0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, name);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, layer.width, layer.height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
    }
}
