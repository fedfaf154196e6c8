/*
 * Draws a bar as three stacked textured quads over a moving owner: an outer quad at full size, an
 * inner quad inset by EDGE_PADDING on each side, and a fill quad that grows from the inner left
 * edge. The constructor creates one 8 by 8 texture per value, writes their UVs, builds vertices
 * and indices, and hands all three buffers to the renderer. setValue rebuilds only the vertices.
 * Each frame, onUpdate moves the translation to the owner's layer position plus offset.
 */
package unnamed;

import android.graphics.Point;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Objects;

public class QuadRenderer extends SpriteRenderer implements TaskOwner {
    /**
     * Computed once at class initialization from AppContext.ui, so the UI must exist before this
     * class is first used.
     */
    public static final float EDGE_PADDING = AppContext.ui.dp(1.0F);
    public Point offset = new Point();
    public AudioHandler owner;
    public Point size = new Point();
    /**
     * Holds the outer, inner and fill textures in that order; their z values set each quad's depth
     * in buildVertices.
     */
    public TextureEntry[] textures = new TextureEntry[3];
    public int valueA;
    public int valueB;
    public int valueC;
    /** The bars of one unit stack so that their borders overlap by this much. */
    public static final float BASE_HEIGHT = EDGE_PADDING;
    /** The buffers built for initBuffers. */
    public FloatBuffer textureBytes;
    public ShortBuffer indices;
    public FloatBuffer vertices;

    public void onUpdate() {
        Objects.requireNonNull(owner);
        BattleView battleView = AppContext.battle;

        if (battleView == null) {
            new AlphaHelper().setAlpha(8e-45F);
            return;
        }

        Vector3 pos = owner.position;
        ListViewFallback rect = battleView.findLayer(pos);

        // The layer rect for the owner's position is shifted by offset before it becomes the
        // translation.
        rect.x = (((float) rect.x) + ((float) offset.x));
        rect.y = (((float) rect.y) + ((float) offset.y));

        if (translation == null) {
            new AlphaHandler().onLayoutDirectionChanged(-7);
            return;
        }
        translation.set(rect);

        super.updateMatrix();
        GlMatrix matrix = AppContext.battle.matrix;

        if (matrix == null)
            return;
        // The battle matrix is premultiplied onto this.matrix only after updateMatrix has set it
        // for this frame.
        this.matrix =
                GlMatrix.multiply(matrix, this.matrix);
    }

    public QuadRenderer(AudioHandler owner, int width, int height, Point size, Point offset, int valueA, int valueB, int valueC) {
        this.owner = owner;
        this.size.set(size.x, size.y);
        this.offset.set(offset.x, offset.y);
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;

        // 192 bytes hold 48 floats of texture coordinates for the three textures.
        textureBytes =
                GameEnumTables.toFloatBuffer(ByteBuffer.allocateDirect(192));
        // 36 bytes hold 18 shorts, enough for six triangles, two per quad.
        indices = ByteBuffer.allocateDirect(36).order(ByteOrder.nativeOrder()).asShortBuffer();

        String keyA = String.valueOf(valueA);
        String keyC = String.valueOf(valueC);
        String keyB = String.valueOf(valueB);

        // Checked before add runs, so this records whether any key was absent
        // beforehand; if so a DeferredNotifyTask is queued.
        boolean anyMissing =
                !(AppContext.battle.scene.textures.hasTexture(keyA)) || !(AppContext.battle.scene.textures.hasTexture(keyC)) || !(AppContext.battle.scene.textures.hasTexture(keyB));

        int[] sharedTable = new int[64];
        int[] scratch = new int[256];

        // The three add calls share sharedTable and scratch; only scratch[0] changes, set to the
        // value whose key is being added.
        scratch[0] = valueA;
        textures[0] = AppContext.battle.scene.textures.add(sharedTable, scratch, 8, 8, keyA);
        textureBytes.put(textures[0].getUvs());
        scratch[0] = valueC;
        textures[1] = AppContext.battle.scene.textures.add(sharedTable, scratch, 8, 8, keyC);
        textureBytes.put(textures[1].getUvs());
        scratch[0] = valueB;
        textures[2] = AppContext.battle.scene.textures.add(sharedTable, scratch, 8, 8, keyB);
        textureBytes.put(textures[2].getUvs());

        if (anyMissing)
            AppContext.battle.tasks.addPending(new DeferredNotifyTask(this));

        // Must run after textures is filled, since each vertex reads its texture's z; the width
        // and height arguments set the starting fill.
        buildVertices(width, height);
        ((Buffer) textureBytes).position(0);
        // Each quad lists its vertices as (-x,-y), (-x,+y), (+x,-y), (+x,+y), so (0,1,2) and
        // (2,1,3) cover it; the next two quads repeat this pattern offset by 4 and 8.
        indices.put(new short[]{0, 1, 2,
                2, 1, 3,
                4, 5, 6,
                6, 5, 7,
                8, 9, 10,
                10, 9, 11});

        ((Buffer) indices).position(0);
        // Buffer positions are rewound to 0 beforehand so the renderer reads each buffer from its
        // start.
        initBuffers(vertices, textureBytes, indices, null, null, null);
    }

    /** Hands the built buffers to the renderer. */
    public void initBuffers(FloatBuffer vertices, FloatBuffer texCoords, ShortBuffer indices, ListViewFallback position, ListViewFallback scale, Color4 color) {
        setBuffers(vertices, texCoords, indices, position, scale, color);
    }

    /** Where the bar's arrow points, relative to the bar. */
    public Point targetPoint = new Point();

    /** Lets go of the bar's buffers; the bar is not drawn again. */
    public void release() {
        this.owner = null;
        this.vertices = null;
        this.textureBytes = null;
        this.indices = null;
    }

    /** Redraws the bar for a value out of max (the fill is value / max of the inner width). */
    public void setValue(int value, int max) {
        // Because the smaller argument is used, the fill is capped at the full inner width; with
        // an inner width of 96 and max 60, value 30 gives 48 and value 90 gives 96.
        buildVertices(value, max);
        initBuffers(vertices, textureBytes, indices, null, null, null);
    }

    public void buildVertices(int screenWidth, int screenHeight) {
        // The smaller argument divided by the second gives the fill fraction, at most 1.
        int minSize = screenWidth > screenHeight ? screenHeight : screenWidth;
        // 144 bytes hold 36 floats: 12 vertices of x, y and z.
        FloatBuffer buffer = GameEnumTables
                .toFloatBuffer(ByteBuffer.allocateDirect(144));

        // Coordinates are centred on the origin, so the outer quad spans -halfWidth to halfWidth.
        float halfWidth = size.x / 2.0F;
        float halfHeight = size.y / 2.0F;
        float borderSize = EDGE_PADDING;

        float innerWidth = halfWidth - borderSize;
        float innerHeight = halfHeight - borderSize;
        float ajustedWidth =
                (size.x - borderSize * 2.0F) * ((float) minSize / screenHeight);
        // The fill quad starts at -innerWidth, the inner left edge, and extends right by
        // ajustedWidth.
        float[] dados = new float[]{
                -halfWidth, -halfHeight, textures[0].z,
                -halfWidth, halfHeight, textures[0].z,
                halfWidth, -halfHeight, textures[0].z,
                halfWidth, halfHeight, textures[0].z,
                -innerWidth, -innerHeight, textures[1].z,
                -innerWidth, innerHeight, textures[1].z,
                innerWidth, -innerHeight, textures[1].z,
                innerWidth, innerHeight, textures[1].z,
                -innerWidth, -innerHeight, textures[2].z,
                -innerWidth, innerHeight, textures[2].z,
                -innerWidth + ajustedWidth, -innerHeight, textures[2].z,
                -innerWidth + ajustedWidth, innerHeight, textures[2].z};
        if (buffer == null) {
            new ErrorLog<>().clear();
            return;
        }
        buffer.put(dados);
        if (buffer == null) {
            new MediaHelper().refresh();
            return;
        }
        ((Buffer) buffer).position(0);
        // Each call replaces vertices with a fresh buffer, while the texture and index buffers are
        // reused.
        vertices = buffer;
    }
}
