package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL side of the game view: each frame runs the game loop, and the texture atlases the CPU
 * side packs (sprites, map textures, the resource atlas) are uploaded to GL textures, one per
 * atlas layer, whenever a layer changed; then the frame the loop published is drawn: the ground
 * chunks in view with the map's atlas, and each unit's sprite frame as quads facing the camera.
 * state is 3 once a loaded map has been handed over.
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

    /** The ground's and the sprites' shader programs, 0 before the surface is made. */
    public int groundProgram;
    public int spriteProgram;
    /** The sprite images uploaded to their own textures (FrameInfo.primary and secondary). */
    public final ArrayList<FrameInfo> spriteImages = new ArrayList<>();
    /** A sprite layer's corners and texels, filled for each quad drawn (on the GL thread). */
    public final FloatBuffer corners = ByteBuffer.allocateDirect(4 * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public final FloatBuffer uvs = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    /**
     * The ground: positions (x, y, z, atlas layer) and texels (the texel within the tile, then the
     * tile's corner in the layer), drawn once per layer with the fragments of other layers left out.
     */
    public static final String GROUND_VERTEX =
            "uniform mat4 uMvp;\n"
            + "uniform vec2 uSize;\n"
            + "uniform float uLayer;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexel;\n"
            + "varying vec2 vUv;\n"
            + "varying float vOther;\n"
            + "void main() {\n"
            + "  vUv = (aTexel.zw + aTexel.xy) / uSize;\n"
            + "  vOther = abs(aPosition.w - uLayer);\n"
            + "  gl_Position = uMvp * vec4(aPosition.xyz, 1.0);\n"
            + "}\n";
    public static final String GROUND_FRAGMENT =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "varying vec2 vUv;\n"
            + "varying float vOther;\n"
            + "void main() {\n"
            + "  if (vOther > 0.5) discard;\n"
            + "  gl_FragColor = texture2D(uTexture, vUv);\n"
            + "}\n";
    /** A sprite layer: a quad already placed in the world, its image tinted by the unit's colour. */
    public static final String SPRITE_VERTEX =
            "uniform mat4 uMvp;\n"
            + "attribute vec3 aPosition;\n"
            + "attribute vec2 aUv;\n"
            + "varying vec2 vUv;\n"
            + "void main() {\n"
            + "  vUv = aUv;\n"
            + "  gl_Position = uMvp * vec4(aPosition, 1.0);\n"
            + "}\n";
    public static final String SPRITE_FRAGMENT =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform vec4 uColor;\n"
            + "varying vec2 vUv;\n"
            + "void main() {\n"
            + "  vec4 c = texture2D(uTexture, vUv) * uColor;\n"
            + "  if (c.a < 0.01) discard;\n"
            + "  gl_FragColor = c;\n"
            + "}\n";

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context holds none of the old textures.
        textures.clear();
        for (FrameInfo image : spriteImages) {
            image.primary = 0;
            image.secondary = 0;
        }
        spriteImages.clear();
        groundProgram = program(GROUND_VERTEX, GROUND_FRAGMENT);
        spriteProgram = program(SPRITE_VERTEX, SPRITE_FRAGMENT);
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
        WorldState frame = this.world;
        if (frame == null || frame.eye == null || frame.map == null) return;
        float[] mvp = (float[]) frame.eye.data;
        drawGround(frame, mvp);
        drawSprites(frame, mvp);
    }

    /** Compiles and links a program from its two shaders; 0 when GL refuses either. */
    public static int program(String vertexSource, String fragmentSource) {
        int vertex = shader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = shader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) return 0;
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] == 0) {
            DebugLog2.log("program not linked: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            DebugLog2.log("shader not compiled: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** The ground chunks the scene kept in view, layer by layer of the map's atlas. */
    public void drawGround(WorldState frame, float[] mvp) {
        SceneRenderer scene = frame.sceneDraw;
        TileRenderer tiles = frame.map.tileRenderer;
        if (groundProgram == 0 || scene == null || scene.tileBank == null || tiles == null) return;
        TexturePacker packer = tiles.texturePacker;
        upload(packer);
        GLES20.glUseProgram(groundProgram);
        int position = GLES20.glGetAttribLocation(groundProgram, "aPosition");
        int texel = GLES20.glGetAttribLocation(groundProgram, "aTexel");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(groundProgram, "uMvp"), 1, false, mvp, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(groundProgram, "uTexture"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texel);
        for (int l = 0; l < packer.layers.length; l++) {
            AtlasLayer layer = packer.layers[l];
            Integer name = layer == null ? null : textures.get(layer);
            if (name == null) continue;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, name);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(groundProgram, "uSize"), layer.width, layer.height);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(groundProgram, "uLayer"), l);
            for (int i = 0; i < scene.tileBank.count; i++) {
                GroundChunk chunk = scene.tileBank.chunks[i];
                if (chunk == null || chunk.indices == null || chunk.indices.limit() == 0) continue;
                if (!chunk.indices.isDirect()) {
                    // GL reads client arrays from direct buffers only
                    short[] indices = new short[chunk.indices.limit()];
                    chunk.indices.position(0);
                    chunk.indices.get(indices);
                    ShortBuffer direct = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
                    direct.put(indices).position(0);
                    chunk.indices = direct;
                }
                chunk.vertices.position(0);
                chunk.colors.position(0);
                chunk.indices.position(0);
                GLES20.glVertexAttribPointer(position, 4, GLES20.GL_FLOAT, false, 0, chunk.vertices);
                GLES20.glVertexAttribPointer(texel, 4, GLES20.GL_FLOAT, false, 0, chunk.colors);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, chunk.indices.limit(), GLES20.GL_UNSIGNED_SHORT, chunk.indices);
            }
        }
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texel);
    }

    /**
     * The frame of each unit the loop put in the frame, far ones first: every layer of the frame
     * as a quad standing on the unit's place and facing the camera.
     */
    public void drawSprites(WorldState frame, float[] mvp) {
        if (spriteProgram == 0 || frame.buffers == null || frame.look == null) return;
        float[] look = (float[]) frame.look.data;
        float[] right = new float[4];
        float[] up = new float[4];
        Matrix.multiplyMV(right, 0, look, 0, new float[] {1f, 0f, 0f, 0f}, 0);
        Matrix.multiplyMV(up, 0, look, 0, new float[] {0f, 1f, 0f, 0f}, 0);
        // a sprite's pixel on the ground's scale (a tile of scale 10 is 50 pixels across)
        float pixel = frame.map.tileRenderer == null ? 0.2f : frame.map.tileRenderer.scale / 50f;
        GLES20.glUseProgram(spriteProgram);
        int position = GLES20.glGetAttribLocation(spriteProgram, "aPosition");
        int uv = GLES20.glGetAttribLocation(spriteProgram, "aUv");
        int color = GLES20.glGetUniformLocation(spriteProgram, "uColor");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(spriteProgram, "uMvp"), 1, false, mvp, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(spriteProgram, "uTexture"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(uv);
        for (RenderBufferSet buffer : frame.buffers) {
            if (buffer == null || buffer.pathPoint == null || buffer.pathPoint.info == null || buffer.coords == null) continue;
            RenderInfo info = buffer.pathPoint.info;
            if (info.texture == null || info.frame == null || info.frame.layers == null) continue;
            TintColor tint = buffer.owner instanceof AudioHandler ? ((AudioHandler) buffer.owner).tint : null;
            for (PlayerStats layer : info.frame.layers) {
                if (layer == null) continue;
                FrameInfo image = image(info.texture, layer);
                if (image == null) continue;
                float[] quad = layerQuad(layer, image, buffer.coords, right, up, pixel);
                corners.position(0);
                corners.put(quad).position(0);
                boolean flip = layer.flipX != 0;
                uvs.position(0);
                uvs.put(new float[] {flip ? 1f : 0f, 0f, flip ? 1f : 0f, 1f, flip ? 0f : 1f, 0f, flip ? 0f : 1f, 1f}).position(0);
                float[] rgba = new float[4];
                for (int c = 0; c < 4; c++) {
                    // channel c is scaled by byte c of colorBits, lowest byte first
                    rgba[c] = (layer.colorBits >> (c << 3) & 0xff) / 255.0f;
                }
                if (tint != null) {
                    rgba[0] *= tint.red;
                    rgba[1] *= tint.green;
                    rgba[2] *= tint.blue;
                    rgba[3] *= tint.alpha;
                }
                GLES20.glUniform4f(color, rgba[0], rgba[1], rgba[2], rgba[3]);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layer.argbIndex > 0 ? image.secondary : image.primary);
                GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, corners);
                GLES20.glVertexAttribPointer(uv, 2, GLES20.GL_FLOAT, false, 0, uvs);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            }
        }
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(uv);
    }

    /**
     * The four corners (top left, bottom left, top right, bottom right) of a layer's quad: its
     * image's size scaled by the layer, centred on the layer's offset from the unit's place (y
     * down, as the sprite file has it), turned by its rotation, on the camera's right and up axes.
     */
    public static float[] layerQuad(PlayerStats layer, FrameInfo image, float[] place, float[] right, float[] up, float pixel) {
        float halfW = image.width * layer.sizeX / 2f;
        float halfH = image.height * layer.sizeY / 2f;
        double angle = layer.rotation > 0 ? -layer.rotation * Math.PI / 180.0 : 0.0;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float[] xs = {-halfW, -halfW, halfW, halfW};
        float[] ys = {halfH, -halfH, halfH, -halfH};
        float[] quad = new float[12];
        for (int i = 0; i < 4; i++) {
            float x = (xs[i] * cos - ys[i] * sin + layer.offsetX) * pixel;
            float y = (xs[i] * sin + ys[i] * cos - layer.offsetY) * pixel;
            for (int k = 0; k < 3; k++) {
                quad[i * 3 + k] = place[k] + right[k] * x + up[k] * y;
            }
        }
        return quad;
    }

    /**
     * The image a layer shows, uploaded to its own texture on first use: a palette image through
     * the sprite's palette (index 0 is clear), or the true-colour image; null when the sprite
     * lacks it.
     */
    public FrameInfo image(EffectTexture texture, PlayerStats layer) {
        boolean argb = layer.argbIndex > 0;
        FrameInfo[] images = argb ? texture.argbFrames : texture.frames;
        int index = layer.spriteIndex;
        if (images == null || index < 0 || index >= images.length || images[index] == null) return null;
        FrameInfo image = images[index];
        if ((argb ? image.secondary : image.primary) != 0) return image;
        int[] pixels;
        if (argb) {
            // only the first true-colour image is kept once the sprite is read
            if (index != 0 || texture.pixels == null) return null;
            pixels = texture.pixels;
        } else {
            if (texture.indexedData == null || texture.palette == null || index >= texture.indexedData.length) return null;
            byte[] indices = texture.indexedData[index];
            pixels = new int[indices.length];
            for (int i = 0; i < indices.length; i++) {
                int c = indices[i] & 0xFF;
                pixels[i] = c == 0 ? 0 : StringTable.toColor(texture.palette[c]);
            }
        }
        if (pixels.length < image.width * image.height || image.width == 0 || image.height == 0) return null;
        int[] names = new int[1];
        GLES20.glGenTextures(1, names, 0);
        upload(names[0], pixels, image.width, image.height);
        if (argb) image.secondary = names[0]; else image.primary = names[0];
        spriteImages.add(image);
        return image;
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

    /**
     * Copies a layer into the texture as RGBA: each texel's palette index (cache) read through the
     * palette slot it uses (pixelCache). The packer keeps its palettes with red and blue swapped
     * (StringTable.normalize); they are turned back to ARGB here.
     */
    public void upload(int name, AtlasLayer layer) {
        int[] argb = new int[layer.width * layer.height];
        RangeEntry[] slots = layer.packer.paletteSlots;
        if (layer.cache != null && layer.pixelCache != null && slots != null) {
            for (int i = 0; i < argb.length && i < layer.cache.length; i++) {
                int slot = layer.pixelCache[i];
                RangeEntry palette = slot >= 0 && slot < slots.length ? slots[slot] : null;
                int c = palette == null || palette.palette == null ? 0 : palette.palette[layer.cache[i] & 0xFF];
                argb[i] = c & 0xFF00FF00 | (c & 0xFF) << 16 | (c >> 16) & 0xFF;
            }
        }
        upload(name, argb, layer.width, layer.height);
    }

    /** Copies ARGB pixels into the texture as RGBA. */
    public static void upload(int name, int[] argb, int width, int height) {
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
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
    }
}
