/*
 * Builds one shared set of small meshes when the class loads: squares, a four-sided pyramid, box
 * walls, a pentagonal prism, rings and wave rims, an arc and a sphere. They go into direct vertex,
 * attribute and index buffers with mirrored heap arrays, and each group slot records a first and
 * one-past-last triangle. Each instance picks a group with setEffectId, is configured by setters
 * that mostly take 1/60-second ticks and store milliseconds, and is then driven by update with the
 * current time. update works out the cycle progress, plays scheduled sounds, evaluates the size,
 * offset and angle curves, and writes position, size, rotation, colour, alpha and frame into
 * RenderState2 objects while keeping fading trail copies. Type 1 textures are instead expanded by
 * updateActions into one state per sprite layer; bad data is logged by checkNotNull or
 * checkBounds, which also force the effect to end.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class EffectPrim {
    /**
     * Slot where addVertices writes its next vertex; a non-negative type argument resets it, so
     * appending carries on right behind an explicitly placed vertex.
     */
    public static int vertexCount;
    /**
     * Slot of the next triangle; addTriangle stores three shorts at lastIndex * 3 in indexCache
     * and returns the advanced value, which is how ringTriangle learns where the ring triangles
     * begin.
     */
    public static short lastIndex;
    // First triangle of each mesh group, indexed by GameEnumTables.lookup(type)
    public static final int[] minIndices = new int[33];
    // One past the last triangle of each mesh group
    public static final int[] maxIndices = new int[33];
    /**
     * 4404 bytes give 1101 floats, three per vertex, room for 367 vertices of which the static
     * block fills 346; vertexBuffer takes each vertex's position triple and normalBuffer its
     * attribute triple.
     */
    public static FloatBuffer vertexBuffer = Tools.toFloatBuffer(ByteBuffer.allocateDirect(4404));
    public static FloatBuffer normalBuffer = Tools.toFloatBuffer(ByteBuffer.allocateDirect(4404));
    /**
     * 2658 bytes give 1329 native-order shorts, exactly the 443 triangles the static block emits,
     * so there is no spare room for another triangle.
     */
    public static ShortBuffer indexBuffer = ByteBuffer.allocateDirect(2658).order(ByteOrder.nativeOrder()).asShortBuffer();
    /**
     * Heap mirrors written at the same slots as the buffers, so mesh data can be read without
     * moving the buffers' positions.
     */
    public static float[] vertexCache = new float[1101];
    public static float[] normalCache = new float[1101];
    public static short[] indexCache = new short[1329];

    /**
     * Colour table read by setColorFor, 52 entries; null entries leave the effect untinted and
     * entry 3 is the only one with a fourth component. setColorFor stores the entry itself as
     * tint, so effect and table share that array.
     */
    public static final float[][] PALETTE = {
        null,
        {1, 0.6862745f, 0.6862745f},
        {0.7647059f, 0.7647059f, 1},
        {1, 1, 1, 0.3137255f},
        {0.39215687f, 0.39215687f, 1},
        null,
        {1, 0.39215687f, 0.39215687f},
        {0.39215687f, 1, 0.39215687f},
        {1, 1, 0.6666667f},
        {0.54901963f, 0.8235294f, 0.54901963f},
        {1, 0.34901962f, 0.7137255f},
        {0.6666667f, 0.6666667f, 1},
        {0.19607843f, 0.19607843f, 0.19607843f},
        {1, 0.19607843f, 1},
        {0.47058824f, 0.47058824f, 1},
        {0.039215688f, 1, 0.078431375f},
        {0.078431375f, 1, 0.078431375f},
        {0, 0, 1},
        {1, 0, 0},
        {0, 1, 0},
        {1, 1, 0},
        {1, 0, 1},
        {0, 1, 1},
        {0.16078432f, 0.36862746f, 0.7372549f},
        {0.039215688f, 0.25882354f, 0.44705883f},
        {0.13725491f, 0.57254905f, 0.7254902f},
        {0.6431373f, 0.8039216f, 0.99607843f},
        {0.32941177f, 0.6627451f, 0.8039216f},
        {0.42352942f, 0.101960786f, 1},
        {0.69411767f, 1, 0.22745098f},
        {0.33333334f, 0.11764706f, 0.7254902f},
        {0.95686275f, 0.73333335f, 0.4862745f},
        null, null, null, null, null, null, null, null,
        {0.27450982f, 0.27450982f, 1},
        {0.11764706f, 0.11764706f, 1},
        {0.16862746f, 0.15686275f, 0.18039216f},
        {0.49019608f, 0.7137255f, 0.627451f},
        {0.7058824f, 0.21568628f, 0.11764706f},
        {0.25490198f, 0.5529412f, 0.90588236f},
        {0.6431373f, 0.18431373f, 0.11372549f},
        {0.6745098f, 0.6039216f, 0.21960784f},
        {0.3137255f, 0.078431375f, 0.078431375f},
        {0.78431374f, 0.50980395f, 0.32941177f},
        {1, 0.7764706f, 0.35686275f},
        {0.98039216f, 0.98039216f, 1}
    };

    /**
     * States drawn this frame, newest first; update (for non-type-1 textures) and updateActions
     * (for type 1) rebuild it as copies older than trailDuration drop out.
     */
    public RenderState2[] trails;
    public boolean flipped;
    /**
     * When 2, the constructor default, every drawn state is lowered by 0.5 on its z offset;
     * setEffectId sets 0 for most groups.
     */
    public int heightMode;
    public int animType;
    public Curve[] angleCurves;
    public Curve[] offsetCurves;
    public Curve[] sizeCurves;
    /**
     * Cycle fraction after which the size curves stop advancing; 0 or less lets them follow
     * progress.
     */
    public float clampTime;
    public float wobbleAmp;
    /**
     * alphaMin and alphaMax are 0..1 after setAlpha; fadeIn and fadeOut are cycle fractions, and
     * both negative selects the pulsing alpha in update.
     */
    public float alphaMax;
    public float alphaMin;
    public float fadeIn;
    public float fadeOut;
    /**
     * Colour components copied into state.color on each update; null leaves the state's colour as
     * it is.
     */
    public float[] tint;
    public float scale;
    public int actionIndex;
    /**
     * Ticks per texture or sprite frame; update uses its magnitude, and updateActions loops when
     * it is negative and plays once when positive.
     */
    public int bpm;
    public Vector3 offset;
    /**
     * Length of one cycle in milliseconds; update divides elapsed time by it to get progress.
     */
    public long duration;
    /**
     * Minimum age in milliseconds of the newest frozen trail before update spawns another copy.
     */
    public long trailDelay;
    /**
     * Number of cycles before update and isAlive report the end; a negative value never ends.
     */
    public int maxFrames;
    /**
     * Highest cycle whose start has already re-seeded the curves.
     */
    public int currentFrame;
    public EffectHost host;
    public RenderState2 state;
    /**
     * Time origin in milliseconds that update and isAlive subtract; configure can shift it.
     */
    public long startTime;
    public int effectId;
    /**
     * First triangle index of the group chosen by setEffectId, -1 when that group slot is empty.
     */
    public int baseVertex;
    /**
     * Number of triangles drawn from baseVertex; kind 32 rewrites it on every update.
     */
    public int segmentCount;
    /**
     * Duration before random variance; setCurveInternal divides by it.
     */
    public long durationBase;
    /**
     * Fixed centre; while null, update follows the host's position instead.
     */
    public Vector3 baseOffset;
    /**
     * Milliseconds a trail copy stays visible; 0 keeps only the current state.
     */
    public long trailDuration;
    public Curve trailCurve;
    public FileEntryInfo[] sounds;
    /**
     * Textures held by reference; the copy constructor calls addRef on each and release hands each
     * back.
     */
    public EffectTexture[] textures;

    // Builds the shared meshes of all primitive effect types
    static {
        // Every slot starts empty at -1 so the first tagged triangle sets its minimum in
        // addTriangle; slot 0 is then pinned to the empty range 0..0.
        for (int i = 0; i < 33; i++) {
            maxIndices[i] = -1;
            minIndices[i] = -1;
        }
        maxIndices[0] = 0;
        minIndices[0] = 0;
        // Each row is x, y, z followed by three attribute floats; this square spans -1..1 in x and
        // y at z 0 and becomes vertices 0-3.
        addVertices(-1, new float[] {
            1, 1, 0, 0, 0, 4,
            -1, 1, 0, 1, 0, 4,
            1, -1, 0, 0, 1, 4,
            -1, -1, 0, 1, 1, 4
        });
        // A quad is written as triangles (a, b, c) and (c, b, d), here triangles 0 and 1, and
        // every listed tag widens its group's range to cover both.
        addQuad(-1, 0, 0, 1, 2, 3, 2, 20, 21, 23, 22, 6, 9, 7);
        // Each block's base is the previous base plus the previous block's vertex count, so the
        // indices passed to addQuad stay local to the block; s is 4 because four vertices came
        // before.
        short s = (short) 4;
        // The same square moved up to span y 0..2, drawn as triangles 2 and 3.
        addVertices(-1, new float[] {
            1, 2, 0, 0, 0, 4,
            -1, 2, 0, 1, 0, 4,
            1, 0, 0, 0, 1, 4,
            -1, 0, 0, 1, 1, 4
        });
        addQuad(-1, s, 0, 1, 2, 3, 3, 8);
        short aboveMarker = (short) (s + 4);
        addVertices(-1, new float[] {
            0.5f, -0.083333336f, 0, 0, 0.5f, 4,
            0, 0.5f, 0, 0.5f, 1, 4,
            0, -0.5f, 0, 0.5f, 0, 4,
            -0.5f, 0.083333336f, 0, 1, 0.5f, 4
        });
        addQuad(-1, aboveMarker, 0, 1, 2, 3, 4);
        short aboveMarker1 = (short) (aboveMarker + 4);
        addVertices(-1, new float[] {
            -0.5f, 0, -0.5f, -0.5f, -0.5f, 0,
            0.5f, 1, -0.5f, 0.5f, -0.5f, 4,
            -0.5f, 1, 0.5f, -0.5f, 0.5f, 8,
            0.5f, 1, 0.5f, 0.5f, 0.5f, 12
        });
        addQuad(-1, aboveMarker1, 0, 1, 2, 3, 10);
        short aboveMarker2 = (short) (aboveMarker1 + 4);
        // One triangle with its apex at the origin and its base edge at y 1, triangle 8.
        addVertices(-1, new float[] {
            0, 0, 0, 0.5f, 0, 4,
            -0.5f, 1, 0, 1, 1, 4,
            0.5f, 1, 0, 0, 1, 4
        });
        addTriangle(-1, aboveMarker2, 0, 1, 2, 14);
        short aboveMarker3 = (short) (aboveMarker2 + 3);
        // Two perpendicular squares, one lying in the y = 0 plane and one in the x = 0 plane,
        // drawn as triangles 9-12.
        addVertices(-1, new float[] {
            -1, 0, 1, 0, 1, 1,
            -1, 0, -1, 1, 1, 1,
            1, 0, 1, 0, 0, 1,
            1, 0, -1, 1, 0, 1,
            0, -1, 1, 0, 1, 1,
            0, -1, -1, 1, 1, 1,
            0, 1, 1, 0, 0, 1,
            0, 1, -1, 1, 0, 1
        });
        addQuad(-1, aboveMarker3, 0, 1, 2, 3, 5);
        addQuad(-1, aboveMarker3, 4, 5, 6, 7, 5);
        short aboveMarker4 = (short) (aboveMarker3 + 8);
        // Five rim points around the square at z 0, with the first repeated at the end to close
        // the texture seam, and four apex copies at (0, 0, 1). Each apex's u sits midway between
        // its side's two rim u values, so each side maps its own strip of the texture.
        addVertices(-1, new float[] {
            1, -1, 0, 0, 1, 1,
            -1, -1, 0, 0.2f, 1, 1,
            -1, 1, 0, 0.4f, 1, 1,
            1, 1, 0, 0.6f, 1, 1,
            1, -1, 0, 0.8f, 1, 1,
            0, 0, 1, 0.1f, 0, 1,
            0, 0, 1, 0.3f, 0, 1,
            0, 0, 1, 0.5f, 0, 1,
            0, 0, 1, 0.7f, 0, 1
        });
        // Side k joins rim k, apex copy k and rim k + 1, giving triangles 13-16.
        addTriangle(-1, aboveMarker4, 0, 5, 1, 11);
        addTriangle(-1, aboveMarker4, 1, 6, 2, 11);
        addTriangle(-1, aboveMarker4, 2, 7, 3, 11);
        addTriangle(-1, aboveMarker4, 3, 8, 4, 11);
        short aboveMarker5 = (short) (aboveMarker4 + 9);
        // Vertices 0-15 are four wall faces of a box from y 0 to 1 around x, z = ±1, one face per
        // group of four; vertices 16-19 repeat the bottom corners with other UVs.
        addVertices(-1, new float[] {
            1, 0, 1, 0, 1, 9,
            1, 0, -1, 1, 1, 9,
            1, 1, 1, 0, 0, 9,
            1, 1, -1, 1, 0, 9,
            1, 0, -1, 0, 1, 9,
            -1, 0, -1, 1, 1, 9,
            1, 1, -1, 0, 0, 9,
            -1, 1, -1, 1, 0, 9,
            -1, 0, -1, 0, 1, 9,
            -1, 0, 1, 1, 1, 9,
            -1, 1, -1, 0, 0, 9,
            -1, 1, 1, 1, 0, 9,
            -1, 0, 1, 0, 1, 9,
            1, 0, 1, 1, 1, 9,
            -1, 1, 1, 0, 0, 9,
            1, 1, 1, 1, 0, 9,
            1, 0, 1, 0, 0, 9,
            1, 0, -1, 1, 0, 9,
            -1, 0, 1, 0, 0, 9,
            -1, 0, -1, 1, 0, 9
        });
        // The four wall quads, triangles 17-24, each carry two tags, so both groups cover them.
        addQuad(-1, aboveMarker5, 0, 1, 2, 3, 25, 26);
        addQuad(-1, aboveMarker5 + 4, 0, 1, 2, 3, 25, 26);
        addQuad(-1, aboveMarker5 + 8, 0, 1, 2, 3, 25, 26);
        addQuad(-1, aboveMarker5 + 12, 0, 1, 2, 3, 25, 26);
        // Two more quads built from wall vertices, triangles 25-28, under tag 26 only.
        addQuad(-1, aboveMarker5, 0, 5, 6, 3, 26);
        addQuad(-1, aboveMarker5 + 4, 0, 5, 6, 3, 26);
        // Both quads span the y = 0 square with corners at ±1, mixing wall and floor vertices, as
        // triangles 29-32.
        addQuad(-1, aboveMarker5, 1, 19, 0, 18, 27);
        addQuad(-1, aboveMarker5, 5, 17, 12, 16, 27);
        // 56, the slot right after the box's twenty vertices at 36-55.
        short pentagonBase = (short) (aboveMarker5 + 20);
        float[] floats = {0, 0, 0, 0, 0, 0};
        // Five columns, each a fifth of a turn apart on the unit circle; each column writes a z 0
        // vertex with u 0 and a z 1 vertex with u 1, first with v 1 and then again with v 0.
        for (int i2 = 0; i2 < 5; i2++) {
            double d = i2 * 1.2566370614359172;
            floats[0] = (float) Math.sin(d);
            floats[1] = (float) Math.cos(d);
            floats[3] = 0;
            floats[2] = 0;
            floats[4] = 1;
            floats[5] = 6;
            addVertices(-1, floats);
            floats[3] = 1;
            floats[2] = 1;
            addVertices(-1, floats);
            floats[4] = 0;
            floats[3] = 0;
            floats[2] = 0;
            addVertices(-1, floats);
            floats[3] = 1;
            floats[2] = 1;
            addVertices(-1, floats);
        }
        // Each side joins the v 0 pair of column k (offsets +2 and +3) with the v 1 pair of column
        // k + 1; pentagonBase + 2 uses vertices 58-61.
        addQuad(-1, pentagonBase + 2, 0, 1, 2, 3, 24);
        addQuad(-1, pentagonBase + 6, 0, 1, 2, 3, 24);
        addQuad(-1, pentagonBase + 10, 0, 1, 2, 3, 24);
        addQuad(-1, pentagonBase + 14, 0, 1, 2, 3, 24);
        // The fifth side wraps with -18 and -17 back to vertices 56 and 57. The returned 43 is the
        // slot after the prism's triangles 33-42, and the ring loop places its triangles at fixed
        // offsets from it.
        short ringTriangle = addQuad(-1, pentagonBase + 18, 0, 1, -18, -17, 24);
        // Vertex 76 is the centre of the disc fan; the loop reaches it as ringBase - 1 through a =
        // -1.
        addVertices(-1, new float[] {
            0, 0, 0, 0.5f, 1, 4
        });
        // ringBase is 77. From it, +0..15 is a unit rim with v 0, and +16..31 and +32..47 repeat
        // the same positions with v 1 and other attributes. +48..63 is the rim raised to z 1, and
        // +64..80 is a raised rim whose u runs 0..1. +81..97 is a rim whose z follows sin(angle /
        // 2), and +98..113 one whose z follows sin(2 * angle).
        short ringBase = (short) vertexCount;
        int waveBase = ringBase + 80;
        // Written ahead of the loop at ringBase + 80: the seventeenth vertex of the u 0..1 rim, a
        // copy of angle 0 with u 1 that closes its texture seam.
        addVertices(waveBase, new float[] {
            0, 1, 1, 1, 1, 2
        });
        int doubleWaveBase = ringBase + 96;
        // Slot ringBase + 97 closes the half-angle wave rim with u 1; its z of 0 is sin(π), the
        // wave's value after a full turn.
        addVertices(doubleWaveBase + 1, new float[] {
            0, 1, 0, 1, 0, 23
        });
        // Sixteen steps of a sixteenth of a turn; every vertex goes to an explicit slot, so all
        // seven rims are filled column by column rather than rim by rim.
        for (int i = 0; i < 16; i++) {
            double d = i * 0.39269908169872414;
            floats[0] = (float) Math.sin(d);
            floats[1] = (float) Math.cos(d);
            floats[2] = 0;
            // u rises and then falls so the texture mirrors around the ring: i 0..7 gives 0 to
            // 0.875, i 8 gives 1.0, and i 9..15 gives 0.875 down to 0.125, meeting i 0 without a
            // seam.
            floats[3] = ((i & 8) > 0 ? 8 - (i & 7) : i & 7) * 0.125f;
            floats[4] = 0;
            floats[5] = 4;
            addVertices(ringBase + i, floats);
            floats[4] = 1;
            floats[5] = 44;
            addVertices(ringBase + 16 + i, floats);
            floats[5] = 2;
            addVertices(ringBase + 32 + i, floats);
            floats[2] = 1;
            floats[4] = 0;
            floats[5] = 22;
            addVertices(ringBase + 48 + i, floats);
            floats[5] = 2;
            // The u 0..1 rim uses a plain i / 16 instead, which is why it needs the extra closing
            // vertex at +80.
            floats[3] = i / 16.0f;
            floats[4] = 1;
            floats[2] = 1;
            addVertices(ringBase + 64 + i, floats);
            floats[2] = (float) Math.sin(0.5 * d);
            floats[4] = 0;
            floats[5] = 23;
            addVertices(waveBase + i + 1, floats);
            floats[2] = (float) Math.sin(d * 2.0);
            addVertices(doubleWaveBase + i + 2, floats);
            // The 16-vertex rims close by wrapping 15 back to 0, while the 17-vertex rims use next
            // directly because they carry their own closing vertex.
            int next = i + 1;
            int wrapped = next % 16;
            // Fan triangle i joins the centre, rim i and rim i + 1: triangles 43-58.
            addTriangle(ringTriangle + i, ringBase, -1, i, wrapped, 12, 15);
            // A band between rims +0 and +16, which share positions and differ only in attributes:
            // triangles 59-90.
            addQuad(ringTriangle + 16 + i * 2, ringBase, i, i + 16, wrapped, wrapped + 16, 13, 16);
            // A cylinder wall from the z 0 rim at +32 to the z 1 rim at +48: triangles 91-122.
            addQuad(ringTriangle + 48 + i * 2, ringBase + 32, i, i + 16, wrapped, wrapped + 16, 17);
            // Joins the u 0..1 raised rim (+64 + i) to the half-wave rim 17 slots further on (+81
            // + i): triangles 123-154.
            addQuad(ringTriangle + 80 + i * 2, ringBase + 64, i, i + 16 + 1, next, next + 16 + 1, 28, 33, 32);
            // Joins the raised rim to the double-wave rim 34 slots on. For i = 15, (i + 2) % 17 +
            // 33 gives 33, so the wave's closing vertex at ringBase + 97, at (0, 1, 0), closes
            // this strip as well: triangles 155-186.
            addQuad(ringTriangle + 112 + i * 2, ringBase + 64, i, i + 34, next, (i + 2) % 17 + 32 + 1, 31);
        }
        // Slot 29 reuses slot 27's triangles without the first two and last two; for example a
        // range of 123..155 would become 125..153.
        minIndices[29] = minIndices[27] + 2;
        maxIndices[29] = maxIndices[27] - 2;
        // arcBase is 191. Seventeen steps of π/32 cover a quarter turn; both rows sit at z 1 with
        // the same positions and differ in v and in the last attribute.
        short arcBase = (short) vertexCount;
        for (int i = 0; i <= 16; i++) {
            double d = i * 0.09817477042468103;
            floats[0] = (float) Math.sin(d);
            floats[1] = (float) Math.cos(d);
            floats[2] = 1;
            floats[3] = i / 16.0f;
            floats[4] = 1;
            floats[5] = 2;
            addVertices(arcBase + i, floats);
            floats[4] = 0;
            floats[5] = 23;
            addVertices(arcBase + 16 + 1 + i, floats);
            // Quads start at the second step and join step i - 1 to step i: 16 quads, triangles
            // 187-218.
            if (i != 0) {
                addQuad(-1, arcBase, i - 1, 16 + i, i, 16 + i + 1, 29);
            }
        }
        // Top pole at (0, 1, 0), vertex 225, with v 0.
        addVertices(-1, new float[] {
            0, 1, 0, 0.5f, 0, 6
        });
        // sphereBase is 226. Seven latitude rings sit at polar angles i·π/16 for even i from 2 to
        // 14, each with 17 vertices so the azimuth seam is duplicated; v = i / 16 and the radius
        // is sin of the polar angle.
        short sphereBase = (short) vertexCount;
        floats[5] = 6;
        for (int i = 2; i < 16; i += 2) {
            double d = i * 0.19634954084936207;
            floats[1] = (float) Math.cos(d);
            floats[4] = i * 1.0f / 16.0f;
            double ringRadius = Math.sin(d);
            for (int j = 0; j <= 16; j++) {
                double d1 = j * 0.39269908169872414;
                floats[0] = (float) (Math.sin(d1) * ringRadius);
                floats[2] = (float) (Math.cos(d1) * ringRadius);
                floats[3] = j * 1.0f / 16.0f;
                addVertices(-1, floats);
            }
        }
        // Bottom pole, vertex 345, with v 1.
        addVertices(-1, new float[] {
            0, -1, 0, 0.5f, 1, 6
        });
        // Top cap: the pole (sphereBase - 1) with consecutive vertices of the first ring,
        // triangles 219-234.
        for (int i = 0; i < 16; i++) {
            addTriangle(-1, sphereBase, -1, i, i + 1, 18, 19);
        }
        int ring;
        // Six bands join the seven rings, with rows 17 apart; the loop leaves ring at 7 because 7
        // * 2 is not below 14. Triangles 235-426.
        for (ring = 1; ring * 2 < 14; ring++) {
            for (int j = 0; j < 16; j++) {
                addQuad(-1, (ring - 1) * 17 + sphereBase, j, j + 17, j + 1, j + 18, 18);
            }
        }
        // The bottom cap starts at the last ring (sphereBase + 102), and offset 17 lands on the
        // bottom pole. Its winding is reversed against the top cap, giving triangles 427-442, the
        // last of the 443.
        for (int j = 0; j < 16; j++) {
            addTriangle(-1, (ring - 1) * 17 + sphereBase, 17, j + 1, j, 18);
        }
        // Slot 18's end is recomputed from slot 17's range once all triangles exist.
        maxIndices[18] = StringHelper.clampIndex(maxIndices[17], minIndices[17], 2, minIndices[17]);
        // The puts advanced the buffer positions; rewinding leaves every buffer pointing at the
        // start of its data for readers.
        vertexBuffer.position(0);
        normalBuffer.position(0);
        indexBuffer.position(0);
    }

    public void setEffectId(int id) {
        // Ids are 1-based: slot id - 1 supplies the triangle range and selects the switch case. Id
        // 0 throws here, ids above 33 fail on the arrays, and an empty slot gives baseVertex -1
        // with segmentCount 0.
        if (id == 0) {
            throw new NullPointerException();
        }
        int index = id - 1;
        this.baseVertex = minIndices[index];
        this.segmentCount = maxIndices[index] - this.baseVertex;
        this.effectId = id;
        // Cases that break fall through to the scale line below the switch, while cases that
        // return keep the constructor's scale of 1. For example, id 2 (index 1) gets animType 11
        // and scale 1/7, and id 27 (index 26) is flipped with heightMode 0.
        switch (index) {
            case 1:
            case 2:
            case 3:
            case 13:
                this.animType = 11;
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 24:
            case 25:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                this.heightMode = 0;
                this.animType = 7;
                return;
            case 11:
            case 12:
                break;
            case 19:
            case 20:
            case 21:
            case 22:
                this.scale = 0.14285715f;
                this.animType = 7;
                return;
            case 26:
                this.flipped = true;
                this.heightMode = 0;
                this.animType = 9;
                return;
            default:
                return;
        }
        this.scale = 0.14285715f;
    }

    public boolean setColorByType(int colorType) {
        // Each recognised code gets a fresh RGB array. Codes 1, 2, 3, 7, 10, 11, 13, 18, 23 and 96
        // return true and every other code returns false; codes 7, 18, 23, 96 and unknown codes
        // clear the tint so update copies no colour.
        switch (colorType) {
            case 2:
                this.tint = new float[]{0.50980395f, 0.50980395f, 0.98039216f};
                return true;
            case 3:
                this.tint = new float[]{0.78431374f, 0.78431374f, 0.39215687f};
                return true;
            case 1:
                this.tint = new float[]{0.5882353f, 0.5882353f, 0.98039216f};
                return true;
            case 11:
                this.tint = new float[]{0.8627451f, 0.98039216f, 0.8627451f};
                return true;
            case 10:
                this.tint = new float[]{0.98039216f, 0.98039216f, 0.5882353f};
                return true;
            case 18:
            case 96:
            case 7:
            case 23:
                this.tint = null;
                return true;
            case 13:
                this.tint = new float[]{0.98039216f, 0.39215687f, 0.39215687f};
                return true;
            case 17:
                this.tint = new float[]{1, 0.7058824f, 0.7058824f};
                return false;
            case 15:
                this.tint = new float[]{1, 0.78431374f, 1};
                return false;
            case 8:
                this.tint = new float[]{0.5294118f, 1, 0.5294118f};
                return false;
            case 93:
                this.tint = new float[]{0.5294118f, 1, 1};
                return false;
            case 91:
                this.tint = new float[]{1, 0.5294118f, 0.5294118f};
                return false;
            case 92:
                this.tint = new float[]{1, 0.8039216f, 0.5294118f};
                return false;
            case 95:
                this.tint = new float[]{0.5294118f, 0.5294118f, 1};
                return false;
            case 12:
                this.tint = new float[]{0.9882353f, 0.5529412f, 0.6784314f};
                return false;
            case 14:
                this.tint = new float[]{0.36862746f, 0.0f, 0.0f};
                return false;
            case 16:
                this.tint = new float[]{0.0f, 0.0f, 0.0f};
                return false;
            default:
                this.tint = null;
                return false;
        }
    }

    public boolean setColorFor(int index) {
        // Indices of 51 and above all map to the table's last entry, and a negative index throws;
        // a null entry clears the tint.
        if (index < 51) {
            this.tint = PALETTE[index];
        } else {
            this.tint = PALETTE[51];
        }
        // The result is false for 0, 2, 3, 12-14, 23, 42-44 and 100, and true for everything else,
        // null entries such as 5 and 32-39 included.
        switch (index) {
            case 0:
            case 23:
            case 2:
            case 3:
            case 12:
            case 13:
            case 14:
            case 42:
            case 43:
            case 44:
            case 100:
                return false;
        }
        return true;
    }

    /**
     * Whether the effect is still playing at time, by the same end rule as update: it ends once
     * its progress passes maxFrames cycles (a negative maxFrames never ends). It advances nothing.
     */
    public boolean isAlive(long time) {
        time -= this.startTime;
        if (time < 0 || this.maxFrames < 0) {
            return true;
        }
        // For example, with duration 1000 and maxFrames 2 the effect is alive at elapsed 1500
        // (progress 1.5) and over at 2500; with maxFrames 0 it ends as soon as progress passes 1.
        float progress = (float) time / this.duration;
        return !(progress > 1) || this.maxFrames > progress;
    }

    /** Ends the effect: its textures are given back. */
    public void stop() {
        release();
    }

    public void release() {
        // Each held texture gets one release call, pairing with the addRef the copy constructor
        // makes for every texture it shares. The curve arrays and trails are dropped too, while
        // the static meshes stay untouched.
        if (this.textures != null) {
            int count = this.textures.length;
            for (int i = 0; i < count; i++) {
                CachedResource resource = this.textures[i];
                if (resource != null) {
                    resource.release();
                }
            }
        }
        this.textures = null;
        this.angleCurves = null;
        this.offsetCurves = null;
        this.sizeCurves = null;
        this.trails = null;
    }

    public static short addTriangle(int type, int base, int a, int b, int c, int... indices) {
        // A non-negative type places the triangle at that slot by moving the buffer and lastIndex;
        // with -1 it is appended at the current slot.
        if (type >= 0) {
            indexBuffer.position(type * 3);
            lastIndex = (short) type;
        }
        // Each tag maps through GameEnumTables.lookup to a slot whose range widens to include this
        // triangle. A slot therefore spans from its first to its last tagged triangle, untagged
        // ones in between included.
        for (int i : indices) {
            int j = GameEnumTables.lookup(i);
            if (minIndices[j] < 0 || minIndices[j] > lastIndex) {
                minIndices[j] = lastIndex;
            }
            if (maxIndices[j] < lastIndex + 1) {
                maxIndices[j] = lastIndex + 1;
            }
        }
        // Indices are base-relative, so the same a, b, c can be reused for any block; a negative a
        // reaches the vertex just before base.
        short[] shorts = {(short) (base + a), (short) (base + b), (short) (base + c)};
        indexBuffer.put(shorts);
        indexCache[lastIndex * 3] = shorts[0];
        indexCache[lastIndex * 3 + 1] = shorts[1];
        indexCache[lastIndex * 3 + 2] = shorts[2];
        return lastIndex = (short) (lastIndex + 1);
    }

    public static short addQuad(int type, int base, int a, int b, int c, int d, int... indices) {
        // Splits quad a, b, c, d into (a, b, c) and (c, b, d), which share edge b–c. Only the
        // first triangle honours type, and the second follows directly behind it.
        addTriangle(type, base, a, b, c, indices);
        return addTriangle(-1, base, c, b, d, indices);
    }

    // Each vertex is packed as 3 position floats followed by 3 attribute floats
    public static void addVertices(int type, float[] packedData) {
        // A non-negative type moves both buffers and vertexCount to that vertex slot; otherwise
        // writing continues where the last call stopped.
        if (type >= 0) {
            vertexBuffer.position(type * 3);
            normalBuffer.position(type * 3);
            vertexCount = type;
        }
        int i = 0;
        // Each step moves six floats into the two buffers and into the heap mirrors at the same
        // slot; the array length is expected to be a multiple of six.
        while (i < packedData.length) {
            vertexBuffer.put(packedData, i, 3);
            normalBuffer.put(packedData, 3 + i, 3);
            System.arraycopy(packedData, i, vertexCache, vertexCount * 3, 3);
            System.arraycopy(packedData, 3 + i, normalCache, vertexCount * 3, 3);
            vertexCount++;
            i += 6;
        }
    }

    public EffectPrim(EffectHost host, int effectType) {
        // Defaults are a 20000 ms cycle, one cycle, bpm -4 (looping, 4 ticks per frame) and scale
        // 1. setEffectId must run after them because it overrides animType, heightMode, scale and
        // flipped.
        this.flipped = false;
        this.heightMode = 2;
        this.animType = 9;
        this.angleCurves = new Curve[4];
        this.offsetCurves = new Curve[4];
        this.sizeCurves = new Curve[4];
        this.clampTime = 0;
        this.wobbleAmp = 0;
        this.alphaMax = 1;
        this.alphaMin = 0;
        this.fadeIn = 0;
        this.fadeOut = 0;
        this.tint = null;
        this.scale = 1;
        this.actionIndex = 0;
        this.bpm = -4;
        this.offset = new Vector3(0, 0, 0);
        this.duration = 20000L;
        this.trailDelay = 16L;
        this.maxFrames = 1;
        this.currentFrame = 0;
        this.host = host;
        // Effect type 1 gets no render state of its own.
        if (effectType != 1) {
            this.state = new RenderState2(this);
        } else {
            this.state = null;
        }
        setEffectId(effectType);
        this.startTime = host.startTime;
    }

    public EffectPrim(EffectPrim original) {
        // Plain copy with no time shift.
        this(original, 0);
    }

    public EffectPrim(EffectPrim original, float crop) {
        // Copies the configuration of original but gets a fresh render state and no trails. offset
        // gets its own Vector3, while tint, baseOffset and the FileEntryInfo objects are shared
        // references.
        this.flipped = false;
        this.heightMode = 2;
        this.animType = 9;
        this.angleCurves = new Curve[4];
        this.offsetCurves = new Curve[4];
        this.sizeCurves = new Curve[4];
        this.clampTime = 0;
        this.wobbleAmp = 0;
        this.alphaMax = 1;
        this.alphaMin = 0;
        this.fadeIn = 0;
        this.fadeOut = 0;
        this.tint = null;
        this.scale = 1;
        this.actionIndex = 0;
        this.bpm = -4;
        this.offset = new Vector3(0, 0, 0);
        this.duration = 20000L;
        this.trailDelay = 16L;
        this.maxFrames = 1;
        this.currentFrame = 0;
        this.host = original.host;
        this.state = new RenderState2(this);
        this.animType = original.animType;
        this.effectId = original.effectId;
        this.baseVertex = original.baseVertex;
        this.segmentCount = original.segmentCount;
        this.scale = original.scale;
        this.heightMode = original.heightMode;
        this.startTime = original.startTime;
        this.tint = original.tint;
        this.durationBase = original.durationBase;
        this.duration = original.duration;
        this.fadeIn = original.fadeIn;
        this.fadeOut = original.fadeOut;
        this.maxFrames = original.maxFrames;
        this.alphaMax = original.alphaMax;
        this.alphaMin = original.alphaMin;
        this.wobbleAmp = original.wobbleAmp;
        this.bpm = original.bpm;
        this.flipped = original.flipped;
        this.offset = new Vector3(original.offset.x, original.offset.y, original.offset.z);
        this.clampTime = original.clampTime;
        this.baseOffset = original.baseOffset;
        this.trailDuration = original.trailDuration;
        this.trailDelay = original.trailDelay;
        this.trailCurve = copyCurve(original.trailCurve);
        this.currentFrame = original.currentFrame;
        if (original.sounds != null) {
            this.sounds = new FileEntryInfo[original.sounds.length];
            System.arraycopy(original.sounds, 0, this.sounds, 0, this.sounds.length);
        }
        if (original.textures != null) {
            this.textures = new EffectTexture[original.textures.length];
            for (int i = 0; i < this.textures.length; i++) {
                this.textures[i] = original.textures[i];
                // addRef is called on every entry, so each slot of original.textures must be
                // non-null here.
                this.textures[i].addRef();
            }
        }
        // Curves pass through copyCurve, so ones with stored parameters become separate objects
        // and the rest stay shared.
        for (int i = 0; i < 4; ++i) {
            this.sizeCurves[i] = copyCurve(original.sizeCurves[i]);
            this.angleCurves[i] = copyCurve(original.angleCurves[i]);
            this.offsetCurves[i] = copyCurve(original.offsetCurves[i]);
        }
        // A non-zero crop delays startTime by crop ticks through start2; for example, 60 adds 1000
        // ms.
        if (crop != 0) {
            this.start2(0, crop);
        }
    }

    // Logs a missing value and stops the effect; returns true when the value is null
    public boolean checkNotNull(Object object, String message) {
        if (object != null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("NULL pointer in c_effect_prim: ");
        sb.append(message);
        Logger2.log(sb.toString());
        // With start 0, duration 1 and maxFrames 0, update and isAlive both report the end once
        // more than 1 ms has passed since time 0.
        startTime = 0;
        duration = 1;
        maxFrames = 0;
        return true;
    }

    // Logs a bad index and stops the effect; returns true when the index is out of range
    public boolean checkBounds(Object[] array, int index, String message) {
        if (array.length > index && index >= 0) {
            return false;
        }
        StringBuilder sb = StringHelper.newBuilderWithInt("Out of bounds [", index, "/");
        sb.append(array.length);
        sb.append("] in c_effect_prim: ");
        sb.append(message);
        Logger2.log(sb.toString());
        // Same forced ending as checkNotNull, so one bad index stops the effect.
        startTime = 0;
        duration = 1;
        maxFrames = 0;
        return true;
    }

    public final Curve copyCurve(Curve original) {
        // Curves with at least nine values are rebuilt from values 3-8 with normalize set, giving
        // the copy its own object; shorter curves are shared with the original.
        if (original == null) {
            return null;
        }
        if (original.values.length >= 9) {
            return new Curve(original.values[3], original.values[4], original.values[5], original.values[6], original.values[7], original.values[8], true);
        }
        return original;
    }

    public void setCurve1(Curve[] curves, int index, float value) {
        // A constant curve, from and to both value. All of these wrappers pass durationFactor 1
        // and normalize false.
        setCurveInternal(curves, index, value, value, 0, 0, 0, 1, false);
    }

    public void setCurve2(Curve[] curves, int index, float value1, float value2) {
        setCurveInternal(curves, index, value1, value2, 0, 0, 0, 1, false);
    }

    public void setCurve4(Curve[] curves, int index, float value1, float value2, float value3, float value4) {
        // The four values become from, to, easing and amplitude.
        setCurveInternal(curves, index, value1, value2, value3, value4, 0, 1, false);
    }

    public void setCurve6(Curve[] curves, int index, float value1, float value2, float value3, float value4, float value5) {
        // Five values: from, to, easing, amplitude and frequency.
        setCurveInternal(curves, index, value1, value2, value3, value4, value5, 1, false);
    }

    public void setCurve7(Curve[] curves, int index, float value1, float value2, float value3, float value4, float value5, float value6) {
        // The sixth value is the durationFactor, including its negative duration-scaled form.
        setCurveInternal(curves, index, value1, value2, value3, value4, value5, value6, false);
    }

    public long start2(float durationParam, float startTimeParam) {
        // A duration of 0 is ignored by configure, so only startTime moves, by startTimeParam
        // ticks; returns the current duration.
        return configure(durationParam, startTimeParam, 0, 0, 0);
    }

    public void setOffset(float x, float y, float z) {
        this.offset.x = x;
        this.offset.y = y;
        this.offset.z = z;
    }

    // Turns the effect towards the target point and returns the distance to it
    public float pointAt(Vector3 from, Vector3 to) {
        // The heading atan2(dx, dz) in degrees goes to angleCurves[1], and 90 minus the elevation
        // goes to angleCurves[2]; update applies them as rotateX and rotateY. From the origin to
        // (0, 0, 5) gives heading 0, second angle 90 and distance 5; to (0, 5, 0) gives
        // horizontalSq 0, elevation 90, second angle 0 and distance 5.
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float dz = to.z - from.z;
        setCurve1(this.angleCurves, 1, (float) Math.atan2(dx, dz) * 57.29578f);
        float horizontalSq = dz * dz + dx * dx;
        setCurve1(this.angleCurves, 2, 90.0f - (float) Math.atan2(dy, Math.sqrt(horizontalSq)) * 57.29578f);
        return (float) Math.sqrt(dy * dy + horizontalSq);
    }

    public void addSound(int baseInterval, int repeatInterval, String... paths) {
        // New entries go to the front, and existing ones shift to indices paths.length and above.
        if (this.sounds != null) {
            FileEntryInfo[] grown = new FileEntryInfo[this.sounds.length + paths.length];
            System.arraycopy(this.sounds, 0, grown, paths.length, this.sounds.length);
            this.sounds = grown;
        } else {
            this.sounds = new FileEntryInfo[paths.length];
        }
        for (int i = 0; i < paths.length; i++) {
            this.sounds[i] = new FileEntryInfo(this);
            this.sounds[i].name = paths[i];
            // Ticks become milliseconds with integer arithmetic: 30 ticks give 500 ms, 1 tick
            // gives 16 ms. A zero repeatInterval makes a one-shot entry that update removes after
            // playing.
            this.sounds[i].time = baseInterval * 1000 * 1 / 60;
            this.sounds[i].interval = repeatInterval * 1000 * 1 / 60;
        }
    }

    public void addSounds(String path, int... intervals) {
        // One one-shot entry per interval, all with the same path; intervals 0 and 60 play once
        // elapsed time passes 0 ms and 1000 ms.
        if (this.sounds != null) {
            FileEntryInfo[] grown = new FileEntryInfo[this.sounds.length + intervals.length];
            System.arraycopy(this.sounds, 0, grown, intervals.length, this.sounds.length);
            this.sounds = grown;
        } else {
            this.sounds = new FileEntryInfo[intervals.length];
        }
        for (int i = 0; i < intervals.length; i++) {
            this.sounds[i] = new FileEntryInfo(this);
            this.sounds[i].name = path;
            this.sounds[i].time = intervals[i] * 1000 * 1 / 60;
            this.sounds[i].interval = 0;
        }
    }

    public void setTextures(String... paths) {
        // A failed load leaves null in slot count, which the next success overwrites, so loaded
        // textures end up packed at the front. The array is then trimmed to count, or set to null
        // when nothing loaded; paths A, B, C with B failing give A, C.
        this.textures = new EffectTexture[paths.length];
        int count = 0;
        int i = 0;
        for (; i < paths.length; i++) {
            if ((this.textures[count] = CachedResource.load(paths[i], EffectTexture.class)) != null) {
                count++;
            }
        }
        if (count == 0) {
            this.textures = null;
        } else if (count < i) {
            EffectTexture[] loaded = new EffectTexture[count];
            System.arraycopy(this.textures, 0, loaded, 0, count);
            this.textures = loaded;
        }
    }

    public void setAlpha(float min, float max, float fadeInDuration, float fadeOutDuration) {
        // min and max in 0-255 are scaled by 1/255. Fade lengths in ticks become cycle fractions,
        // ticks × 16.67 ms / duration, so 30 ticks over a 1000 ms cycle give 0.5. This must follow
        // the final duration, and two negative fades switch update to pulsing.
        this.alphaMin = min * 0.003921569f;
        this.alphaMax = max * 0.003921569f;
        long currentDuration = this.duration;
        this.fadeIn = fadeInDuration / currentDuration * 16.666666f;
        this.fadeOut = fadeOutDuration / currentDuration * 16.666666f;
    }

    public void setDuration(long base, long variance) {
        // Unlike configure, base and variance are in milliseconds. durationBase keeps base, while
        // duration is drawn from base ± variance; base 1000 and variance 200 give 800..1200,
        // truncated.
        this.duration = (this.durationBase = base * 1L) + (long) ((Math.random() * 2.0 - 1.0) * variance * 1.0);
    }

    public long setDuration2(float durationParam) {
        // Sets duration and durationBase from ticks and leaves everything else alone.
        return configure(durationParam, 0, 0, 0, 0);
    }

    public long start3(float durationParam, float startTimeParam, float variance) {
        // Adds a random ± variance ticks on top of the duration and start shift.
        return configure(durationParam, startTimeParam, variance, 0, 0);
    }

    public long start4(float durationParam, float startTimeParam, float variance, float extraParam) {
        // The fourth value sets trailDuration in ticks.
        return configure(durationParam, startTimeParam, variance, extraParam, 0);
    }

    public void addSoundsAt(int baseInterval, String... paths) {
        // A one-shot sound for each path at the same time.
        addSound(baseInterval, 0, paths);
    }

    public void setCurve(Curve[] curves, int index, float from, float to, float easing) {
        // A curve from from to to with the given easing; the duration factor is fixed at 1.
        setCurveInternal(curves, index, from, to, easing, 0, 0, 1, false);
    }

    // All parameters are given in 1/60 second ticks
    public long configure(float durationParam, float startTimeParam, float variance, float trailDurationParam, float trailDelayParam) {
        // Ticks become milliseconds with truncation, so 90 ticks give 1500 ms. Only a positive
        // durationParam applies, and every other zero parameter leaves its field unchanged.
        if (durationParam > 0) {
            this.durationBase = this.duration = (long) (durationParam * 1.0f * 1000.0f / 60.0f);
        }
        if (startTimeParam != 0) {
            // The shift adds to the existing startTime, so repeated calls accumulate.
            this.startTime += (long) (startTimeParam * 1.0f * 1000.0f / 60.0f);
        }
        if (variance != 0) {
            // Applied after durationBase is set, so durationBase keeps the unvaried value; it also
            // applies when durationParam is 0.
            this.duration += (long) ((Math.random() * 2.0 - 1.0) * variance * 1.0 * 16.66666603088379);
        }
        if (trailDurationParam != 0) {
            this.trailDuration = (long) (trailDurationParam * 1.0f * 1000.0f / 60.0f);
        }
        if (trailDelayParam != 0) {
            // Stored 8 ms shorter than asked: 2 ticks give 33 - 8 = 25 ms.
            this.trailDelay = (long) (trailDelayParam * 1.0f * 1000.0f / 60.0f) - 8L;
        }
        return this.duration;
    }

    public void setCurveInternal(Curve[] curves, int index, float from, float to, float easing, float amplitude, float frequency, float durationFactor, boolean normalize) {
        float durationTicks;
        // A positive factor is used as is. Zero or negative scales by duration / durationBase, so
        // -2 with duration 1100 and base 1000 gives 2.2; the setCurve wrappers always pass 1.
        if (durationFactor > 0) {
            durationTicks = durationFactor;
        } else {
            durationTicks = -durationFactor * this.duration / this.durationBase;
        }
        curves[index] = new Curve(from, to, easing, amplitude, frequency, durationTicks, normalize);
    }

    public boolean update(long time) {
        // Returns true while the effect should keep running and false once its cycles are over or
        // a data check failed. Before startTime nothing changes.
        time -= this.startTime;
        if (time < 0) {
            return true;
        }
        float progress = (float) time / this.duration;
        boolean launched = false;
        // Sounds compare against the total elapsed time, before it is folded into the current
        // cycle.
        if (this.sounds != null) {
            for (int i = 0; i < this.sounds.length; i++) {
                if (this.sounds[i] != null) {
                    // A due sound plays. A repeating one moves on by its interval and a one-shot
                    // one is removed; a one-shot one still waiting sets launched.
                    if (this.sounds[i].time < time) {
                        GameContext.soundPlayer.play(this.sounds[i].name, 1.0f);
                        if (this.sounds[i].interval > 0) {
                            this.sounds[i].time += this.sounds[i].interval;
                        } else {
                            this.sounds[i] = null;
                        }
                    } else if (this.sounds[i].interval == 0) {
                        launched = true;
                    }
                }
            }
        }
        // Past one cycle the end rule applies: with maxFrames non-negative, progress at or beyond
        // maxFrames ends the effect.
        if (progress > 1) {
            if (this.maxFrames >= 0 && !(this.maxFrames > progress)) {
                return false;
            }
            // (long) binds before the multiplication, so whole cycles are removed: duration 1000,
            // elapsed 2500 and maxFrames 3 leave time 500, frame 2 and then progress 0.5.
            time -= (long) progress * this.duration;
            int frame = (int) progress;
            // Curves are re-seeded once per new cycle, not on every update within it.
            if (frame > this.currentFrame) {
                this.currentFrame = frame;
                for (Curve curve : this.angleCurves) {
                    this.applyCurve(curve);
                }
                for (Curve curve : this.offsetCurves) {
                    this.applyCurve(curve);
                }
                for (Curve curve : this.sizeCurves) {
                    this.applyCurve(curve);
                }
                this.applyCurve(this.trailCurve);
            }
            progress -= this.currentFrame;
        }
        // With no textures nothing is drawn, and a texture-less effect stays alive only while a
        // one-shot sound is still pending.
        if (this.textures == null) {
            return launched;
        }
        // Centre priority is the fixed baseOffset, then the host position, then the origin.
        Vector3 center = this.baseOffset;
        if (center == null) {
            if (this.host != null) {
                center = this.host.getPosition();
            } else {
                center = new Vector3(0, 0, 0);
            }
        }
        int textureIndex;
        // With several textures the index steps every |bpm| ticks of cycle time: bpm -4 and time
        // 500 ms give 30 ticks, 30 / 4 = 7, which is texture 1 of 3.
        if (this.textures.length > 1) {
            long ticks = 60L * time / 1000L;
            int beat = this.bpm;
            textureIndex = (int) (ticks / (beat <= 0 ? -beat : beat) / 1L % this.textures.length);
        } else {
            textureIndex = 0;
        }
        EffectTexture texture = this.textures[textureIndex];
        StringBuilder textureMessage = StringHelper.newBuilder("empty texture in prim effect ");
        textureMessage.append(StringHelper.intToString(this.effectId));
        if (checkNotNull(texture, textureMessage.toString())) {
            return false;
        }
        // Non-type-1 textures keep trail copies here; type 1 trails are built in updateActions.
        if (texture.type != 1) {
            if (this.trails == null) {
                // First call: the list holds only the current state, and no copy is spawned.
                this.trails = new RenderState2[]{this.state};
            } else if (this.trailDuration > 0) {
                // time counts within the current cycle, so a trail stamped in the previous cycle is
                // moved back one duration to keep its age.
                for (RenderState2 trail : this.trails) {
                    if (trail.startTime > time) {
                        trail.startTime = trail.startTime - this.duration;
                    }
                }
                // A new trail copy is spawned once the previous one is older than trailDelay
                int spawn;
                if (this.trails.length >= 2 && time - this.trails[1].startTime < this.trailDelay) {
                    spawn = 0;
                } else {
                    spawn = 1;
                }
                // count starts at spawn so slot 0 stays free for the new copy; it then counts
                // copies younger than trailDuration.
                int count = spawn;
                for (RenderState2 trail : this.trails) {
                    if (time - trail.startTime < this.trailDuration) {
                        count++;
                    }
                }
                // When the size changes, live copies are packed towards the end in their old
                // order; with spawn set, slot 0 is left for the new state.
                if (count != this.trails.length) {
                    RenderState2[] kept = new RenderState2[count];
                    int slot = count - 1;
                    for (int j = this.trails.length - 1; j >= 0; j--) {
                        if (time - this.trails[j].startTime < this.trailDuration) {
                            kept[slot] = this.trails[j];
                            slot--;
                        }
                    }
                    this.trails = kept;
                } else if (spawn != 0) {
                    int slot = count - 1;
                    for (int j = count - 1; j >= 0; j--) {
                        if (time - this.trails[j].startTime < this.trailDuration) {
                            this.trails[slot] = this.trails[j];
                            slot--;
                        }
                    }
                }
                if (spawn != 0) {
                    // The new state becomes current at slot 0, and the previous current stays at
                    // slot 1 as the newest frozen copy.
                    this.state = this.trails[0] = new RenderState2(this);
                }
            }
        }
        float[] position = this.state.position;
        // The drawn position is the centre plus the effect's own offset; the curve offsets go into
        // state.offset separately.
        position[0] = center.x + this.offset.x;
        position[1] = center.y + this.offset.y;
        position[2] = center.z + this.offset.z;
        // Size curves stop at clampTime once progress passes it. With clampTime 0.5 and progress
        // 0.8, sizes are evaluated at 0.5 while offsets and angles use 0.8.
        float clamped = this.clampTime;
        if (!(clamped > 0) || !(clamped < progress)) {
            clamped = progress;
        }
        float offsetScale;
        // Type 1 offsets are not scaled, because updateActions sizes each sprite itself.
        if (texture.type == 1) {
            offsetScale = 1;
        } else {
            offsetScale = this.scale;
        }
        for (int i = 0; i < 3; i++) {
            float[] size = this.state.size;
            float value;
            if (this.sizeCurves[i] == null) {
                // Without curves, size[0] is scale, size[1] copies the size[0] just written in the
                // previous pass, and size[2] is 0; this depends on the loop running in index
                // order.
                value = i == 1 ? size[0] : i == 0 ? this.scale : 0.0f;
            } else {
                value = this.sizeCurves[i].evaluate(clamped) * this.scale;
            }
            size[i] = value;
            float[] offsets = this.state.offset;
            if (this.offsetCurves[i] == null) {
                value = 0.0f;
            } else {
                value = this.offsetCurves[i].evaluate(progress) * offsetScale;
            }
            offsets[i] = value;
        }
        float sizeAngle;
        // Without a fourth size curve, size[3] keeps whatever the state held and sizeAngle is 0.
        if (this.sizeCurves[3] != null) {
            sizeAngle = this.sizeCurves[3].evaluate(clamped);
            this.state.size[3] = this.scale * sizeAngle;
        } else {
            sizeAngle = 0;
        }
        float wobble;
        // The fourth size curve, in degrees, drives a sine wobble: 90° with wobbleAmp 0.2 gives
        // 0.2.
        if (this.wobbleAmp != 0) {
            wobble = (float) Math.sin(sizeAngle * 0.017453292f) * this.wobbleAmp;
        } else {
            wobble = 0;
        }
        float speed;
        // speed is the fourth offset curve; later steps move along the rotated axis by it.
        if (this.offsetCurves[3] != null) {
            speed = this.offsetCurves[3].evaluate(progress);
        } else {
            speed = 0;
        }
        // This test uses the id itself, while the later switches use the looked-up kind.
        if (this.effectId == 21) {
            this.state.transform = GlMatrix.lookAt(this.host.getCenter(), this.host.getPosition(), EffectHost.UP_AXIS);
        } else {
            this.state.transform = GlMatrix.identity();
        }
        float yaw;
        // yaw is kept in radians for the kind 1-3 offset travel further down.
        if (this.angleCurves[0] != null) {
            GlMatrix transform = this.state.transform;
            yaw = this.angleCurves[0].evaluate(progress) * 0.017453292f;
            transform.rotateZ(yaw);
        } else {
            yaw = 0;
        }
        // The rotation is rebuilt on every update: first angle curve 1 about X, then curve 2 about
        // Y.
        this.state.rotationMatrix = GlMatrix.identity();
        if (this.angleCurves[1] != null) {
            GlMatrix rotation = this.state.rotationMatrix;
            rotation.rotateX(this.angleCurves[1].evaluate(progress) * 0.017453292f);
        }
        if (this.angleCurves[2] != null) {
            GlMatrix rotation = this.state.rotationMatrix;
            rotation.rotateY(this.angleCurves[2].evaluate(progress) * 0.017453292f);
        }
        // The fourth angle curve is used differently depending on the kind of the effect id.
        if (this.angleCurves[3] != null) {
            int kind = GameEnumTables.lookup(this.effectId);
            // Builds a 2×2 rotation scaled by offsetCurves[3].values[0] into params 0-3, with
            // values 1 and 2 in params 4 and 5. This path needs offsetCurves[3] and a tint with
            // four components.
            if (kind == 9) {
                double angle = this.angleCurves[3].evaluate(progress) * 0.017453292f;
                float sin = (float) Math.sin(angle);
                float cos = (float) Math.cos(angle);
                float amount = this.offsetCurves[3].values[0];
                float[] params = this.state.params;
                params[3] = params[0] = cos * amount;
                params[2] = -(params[1] = amount * sin);
                params[4] = this.offsetCurves[3].values[1];
                params[5] = this.offsetCurves[3].values[2];
                this.tint[3] = sin * 0.15686275f + 0.5f;
            } else if (kind == 22) {
                GlMatrix rotation = this.state.rotationMatrix;
                rotation.rotateX(-this.angleCurves[3].evaluate(progress) * 0.017453292f);
                GlMatrix rotation2 = this.state.rotationMatrix;
                rotation2.rotateY(-(float) Math.atan2(this.state.offset[2], speed));
                float[] offsets = this.state.offset;
                speed = (float) Math.sqrt(offsets[2] * offsets[2] + speed * speed);
                this.state.size[2] = speed;
                this.state.offset[2] = 0;
            } else {
                boolean shear = true;
                // Kinds 27-30 and 32 shear without extra steps, kind 31 first scales size[1] by
                // the wobble, and every other kind only turns about Z.
                switch (kind) {
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 32:
                        break;
                    case 31:
                        this.state.size[1] *= wobble;
                        break;
                    default:
                        GlMatrix rotation = this.state.rotationMatrix;
                        rotation.rotateZ(this.angleCurves[3].evaluate(progress) * 0.017453292f);
                        shear = false;
                        break;
                }
                if (shear) {
                    // Tilts the cone so its apex leans by the curve angle
                    float angle = this.angleCurves[3].evaluate(progress) * 0.017453292f;
                    float[] size = this.state.size;
                    double d = angle;
                    // At 90°, cos is 0 and ratio is 1, so height equals size[1] and shearFactor is
                    // 0: the matrix stays as it is and only size[2] becomes -size[1]. Elements 1,
                    // 5, 9 and 13, scaled by shearFactor, are added into 3, 7, 11 and 15.
                    float ratio = size[0] / (size[1] * (float) Math.cos(d) + size[0]);
                    float height = this.state.size[1] * (float) Math.sin(d) * ratio;
                    float shearFactor = (ratio - 1.0f) / height;
                    float[] data = (float[]) this.state.rotationMatrix.data;
                    data[3] = data[1] * shearFactor + data[3];
                    data[7] = data[5] * shearFactor + data[7];
                    data[11] = data[9] * shearFactor + data[11];
                    data[15] = shearFactor * data[13] + data[15];
                    this.state.size[2] = -height;
                }
            }
        }
        // The tint is copied first, so the alphaMax write right after it replaces any tint alpha.
        if (this.tint != null) {
            for (int i = 0; i < this.tint.length; i++) {
                this.state.color[i] = this.tint[i];
            }
        }
        this.state.color[3] = this.alphaMax;
        if (this.fadeIn < 0 && this.fadeOut < 0) {
            // Negative fades make the alpha pulse over a cycle of fadeIn + fadeOut
            float riseSpan = -this.fadeIn;
            // With fadeIn -0.2 and fadeOut -0.3 the cycle is 0.5. Progress 0.6 gives phase 0.1,
            // halfway up the rise; progress 0.95 gives phase 0.45, and the falling branch yields 1
            // - 0.25 / 0.3 ≈ 0.17 of the way from alphaMin to alphaMax.
            float phase = progress % (riseSpan - this.fadeOut);
            if (phase < riseSpan) {
                this.state.color[3] = (this.alphaMax - this.alphaMin) * phase / riseSpan + this.alphaMin;
            } else {
                this.state.color[3] = ((this.fadeIn + phase) / this.fadeOut + 1) * (this.alphaMax - this.alphaMin) + this.alphaMin;
            }
        } else if (progress < this.fadeIn) {
            this.state.color[3] = (this.alphaMax - this.alphaMin) * progress / this.fadeIn + this.alphaMin;
        } else {
            float remaining = 1 - progress;
            // The last fadeOut fraction of the cycle ramps back down to alphaMin.
            if (remaining < this.fadeOut) {
                this.state.color[3] = (this.alphaMax - this.alphaMin) * remaining / this.fadeOut + this.alphaMin;
            }
        }
        if (texture.type == 1) {
            // A false result from updateActions ends this update with false, either after a logged
            // check or after a play-once action runs past its frames.
            if (!updateActions(speed, time, progress, texture)) {
                return false;
            }
        } else {
            this.state.offset[2] -= this.heightMode == 2 ? 0.5f : 0.0f;
            StringBuilder framesMessage = new StringBuilder();
            framesMessage.append(texture.name);
            framesMessage.append(" have no frames!");
            if (checkNotNull(texture.frames, framesMessage.toString())) {
                return false;
            }
            this.state.frame = texture.frames[0];
            // Stamped with cycle-relative time so trail ages compare with the same clock in the
            // next update.
            this.state.startTime = time;
            if (this.trailDuration > 0) {
                this.state.lastFade = 1.0f;
                for (RenderState2 trail : this.trails) {
                    float age = (float) (time - trail.startTime) / this.trailDuration;
                    float fade;
                    if (this.trailCurve != null && age > 0) {
                        fade = this.trailCurve.evaluate(age);
                    } else {
                        fade = 1.0f - age;
                    }
                    // Dividing by the previous fade turns the per-update scaling into base alpha ×
                    // current fade. Alpha 0.8 with fade 0.5 gives 0.4; a later fade of 0.25 gives
                    // 0.4 × 0.25 / 0.5 = 0.2 = 0.8 × 0.25.
                    trail.color[3] = fade / trail.lastFade * trail.color[3];
                    trail.lastFade = fade;
                }
            }
        }
        // Forward travel is scaled like the offsets, so it is unscaled for type 1 textures.
        float travel = speed * offsetScale;
        float[] size = this.state.size;
        int kind = GameEnumTables.lookup(this.effectId);
        switch (kind) {
            case 1:
            case 3: {
                // Kinds 1 and 3 grow width and height by 1 + wobble before the offset move they
                // share with kind 2.
                float grow = wobble + 1.0f;
                size[0] = size[0] * grow;
                size[1] *= grow;
            }
            // falls through
            case 2: {
                // Moves along the yaw heading: yaw 0 adds travel to y, and yaw 90° takes it from
                // x.
                float[] offsets = this.state.offset;
                offsets[0] = (float) (offsets[0] - Math.sin(yaw) * travel);
                float[] offsets2 = this.state.offset;
                offsets2[1] = (float) (Math.cos(yaw) * travel + offsets2[1]);
                return true;
            }
            case 6: {
                // The 1/√2 factor scales both axes before the wobble growth is applied.
                float grow = (wobble + 1.0f) * 0.707107f;
                size[0] *= grow;
                size[1] *= grow;
                for (int i = 0; i < 3; i++) {
                    float[] positions = this.state.position;
                    float[] offsets = this.state.offset;
                    // Position takes travel along matrix elements 4-6 plus the offsets, after
                    // which the offsets are zeroed.
                    positions[i] = ((float[]) this.state.rotationMatrix.data)[i + 4] * travel + offsets[i] + positions[i];
                    offsets[i] = 0;
                }
                // size[2] picks the texture, clamped to the first and last, so 2.7 with two
                // textures picks the second.
                int index = (int) this.state.size[2];
                if (index < 0) {
                    index = 0;
                }
                EffectTexture cloud = this.textures[index >= this.textures.length ? this.textures.length - 1 : index];
                StringBuilder cloudMessage = StringHelper.newBuilder("empty texture in CLOUD prim effect ");
                cloudMessage.append(StringHelper.intToString(this.effectId));
                if (checkNotNull(cloud, cloudMessage.toString())) {
                    return false;
                }
                StringBuilder cloudFramesMessage = StringHelper.newBuilder("empty frames in CLOUD prim effect ");
                cloudFramesMessage.append(StringHelper.intToString(this.effectId));
                if (checkNotNull(cloud.frames, cloudFramesMessage.toString())) {
                    return false;
                }
                this.state.frame = cloud.frames[0];
                return true;
            }
            case 8: {
                // Red stays 1 while green and blue follow size[3], or 1 when it is negative.
                float[] color = this.state.color;
                color[0] = 1;
                float value;
                if (size[3] >= 0) {
                    value = size[3];
                } else {
                    value = 1;
                }
                color[1] = value;
                color[2] = value;
                return true;
            }
            case 12:
            case 15:
                // size[3] must read size[2] before it is replaced: sizes 5, 4, 1 give size[3] 3
                // and size[2] 4, each floored at 0.
                size[3] = size[1] > size[2] ? size[1] - size[2] : 0.0f;
                size[2] = size[0] > size[2] ? size[0] - size[2] : 0.0f;
                return true;
            case 13: {
                float value;
                if (this.sizeCurves[3] == null) {
                    value = 0;
                } else {
                    // Width is twice the height times tan of the fourth size curve at progress:
                    // 45° with size[1] 3 gives 6.
                    float slope = (float) Math.tan(this.sizeCurves[3].evaluate(progress) * 0.017453292f) * 2.0f;
                    value = this.state.size[1] * slope;
                }
                size[0] = value;
                return true;
            }
            case 19:
            case 20:
                // Type 1 textures skip this, because updateActions moves every sprite layer by
                // speed itself.
                if (texture.type != 1) {
                    float[] positions = this.state.position;
                    float[] offsets = this.state.offset;
                    float[] data = (float[]) this.state.rotationMatrix.data;
                    positions[0] = data[4] * travel + offsets[0] + positions[0];
                    positions[1] = data[5] * travel + offsets[1] + positions[1];
                    positions[2] = data[6] * travel + offsets[2] + positions[2];
                    offsets[2] = 0;
                    offsets[1] = 0;
                    offsets[0] = 0;
                }
                return true;
            case 24:
            case 25:
            case 26:
                // Depth grows by 1 + wobble.
                size[2] = (wobble + 1.0f) * size[2];
                return true;
            case 27:
            case 28:
                // These kinds sink the state by its depth and make it square in x and y.
                size[3] = -size[2] * wobble;
                this.state.offset[2] -= size[2];
                size[1] = size[0];
                return true;
            case 29:
                size[3] = -size[2] * wobble;
                // Wobble 1 with size[2] 2 gives size[3] -2, then size[2] ≈ -0.765 and size[3] ≈
                // -3.24, and the z offset rises by 0.765.
                size[2] = size[3] * 0.38268343f;
                size[3] *= 1.6199143f;
                this.state.offset[2] -= size[2];
                size[1] = size[0];
                return true;
            case 30:
                // The heading is passed on as a fraction of a turn (degrees / 360) instead of
                // being rotated into the transform.
                if (this.angleCurves[0] != null) {
                    this.state.transform = GlMatrix.identity();
                    this.state.params[6] = this.angleCurves[0].evaluate(progress) * 0.0027777778f;
                }
                size[2] = wobble * 0.75f * size[2];
                size[3] = -size[2] * 0.33333334f;
                this.state.offset[2] -= size[2];
                size[1] = size[0];
                return true;
            case 31:
                size[3] = 0;
                this.state.offset[2] -= size[2];
                size[1] = size[0];
                return true;
            case 32:
                if (this.angleCurves[0] != null) {
                    this.state.transform = GlMatrix.identity();
                    // Degrees / 360, kept above 0 and at most 1, sets how much of the mesh is
                    // drawn. 180° gives 8 * 2 + 2 = 18 triangles, while 360° would give 34 and is
                    // capped at 32.
                    float portion = this.angleCurves[0].evaluate(clamped) * 0.0027777778f;
                    if (portion <= 0) {
                        portion = 0.0001f;
                    }
                    if (portion > 1.0f) {
                        portion = 1.0f;
                    }
                    if ((this.segmentCount = (int) (16.0f * portion) * 2 + 2) > 32) {
                        this.segmentCount = 32;
                    }
                    float[] params = this.state.params;
                    params[0] = 1.0f / portion;
                    params[4] = (1.0f - portion) * 0.5f;
                }
                float[] offsets = this.state.offset;
                offsets[2] = offsets[2] - size[2];
                size[1] = size[0];
                return true;
            default:
                return true;
        }
    }

    public final void applyCurve(Curve curve) {
        // Re-seeds a curve from its own values 3-8; null curves and curves with fewer than nine
        // values are left alone.
        if (curve != null && curve.values.length >= 9) {
            float newTimeFactor = curve.values[3];
            float newOffset = curve.values[4];
            float pow = curve.values[5];
            float ticksPerCycle = curve.values[6];
            float randomSpread = curve.values[7];
            float randomVariation = curve.values[8];

            curve.setValues(newTimeFactor, newOffset, pow, ticksPerCycle, randomSpread, randomVariation);
        }
    }

    // Builds one render state per layer of the current ACT frame and ages the older trails
    public final boolean updateActions(float speed, long time, float progress, EffectTexture texture) {
        StringBuilder structureMessage = StringHelper.newBuilder("ACT resource ");
        structureMessage.append(texture.name);
        structureMessage.append(" have no act structure!");
        // Each check logs and ends the effect through checkNotNull or checkBounds, so reaching the
        // frame lookup needs a config, an actions array, an in-range actionIndex and a non-null
        // action.
        if (checkNotNull(texture.config, structureMessage.toString())) {
            return false;
        }
        ImageFrame[] actions = texture.config.actions;
        StringBuilder actionsMessage = StringHelper.newBuilder("ACT resource ");
        actionsMessage.append(texture.name);
        actionsMessage.append(" have no actions!");
        if (checkNotNull(actions, actionsMessage.toString())) {
            return false;
        }
        String boundsMessage = StringHelper.appendAndBuild(StringHelper.newBuilder("Not enough actions in "), texture.name, "!");
        if (checkBounds(texture.config.actions, this.actionIndex, boundsMessage)) {
            return false;
        }
        ImageFrame action = texture.config.actions[this.actionIndex];
        StringBuilder emptyMessage = StringHelper.newBuilder("ACT resource ");
        emptyMessage.append(texture.name);
        emptyMessage.append(" have empty actions!");
        if (checkNotNull(action, emptyMessage.toString())) {
            return false;
        }
        // One sprite frame per |bpm| ticks: bpm -4 gives -0.015 frames per ms.
        float framesPerMs = 60.0f / (this.bpm * 1 * 1000);
        StringBuilder framesMessage = StringHelper.newBuilder("Action ");
        framesMessage.append(this.actionIndex);
        framesMessage.append(" in ");
        framesMessage.append(texture.name);
        framesMessage.append(" have no frames!");
        if (checkNotNull(action.frames, framesMessage.toString())) {
            return false;
        }
        int frameIndex;
        // Negative bpm loops: time 500 ms gives frame 7, wrapped by the frame count. Positive bpm
        // plays once, and the first index past the end returns false without logging.
        if (this.bpm < 0) {
            frameIndex = (int) (time * -framesPerMs) % action.frames.length;
        } else {
            frameIndex = (int) (time * framesPerMs);
            if (frameIndex >= action.frames.length) {
                return false;
            }
        }
        // Starts far in the past so that, with no live trail, new layers are always produced.
        long latest = -1000000L;
        int liveCount = 0;
        if (this.trails != null) {
            for (RenderState2 trail : this.trails) {
                if (trail != null) {
                    // A copy stamped later than now belongs to the previous cycle and moves back
                    // one duration to keep its age.
                    if (trail.startTime > time) {
                        trail.startTime = trail.startTime - this.duration;
                    }
                    long started = trail.startTime;
                    if (time - started < this.trailDuration) {
                        liveCount++;
                        if (started > latest) {
                            latest = started;
                        }
                    }
                }
            }
        }
        String frameBoundsMessage = StringHelper.appendAndBuild(StringHelper.newBuilder("Not enough frames in "), texture.name, "!");
        if (checkBounds(action.frames, frameIndex, frameBoundsMessage)) {
            return false;
        }
        SpriteFrame frame = action.frames[frameIndex];
        StringBuilder absentMessage = StringHelper.newBuilderWithInt("Absent frame ", frameIndex, " in ");
        absentMessage.append(texture.name);
        absentMessage.append("!");
        if (checkNotNull(frame, absentMessage.toString())) {
            return false;
        }
        StringBuilder layersMessage = StringHelper.newBuilderWithInt("Frame ", frameIndex, " in ");
        layersMessage.append(texture.name);
        layersMessage.append(" have no layers!");
        if (checkNotNull(action.frames[frameIndex].layers, layersMessage.toString())) {
            return false;
        }
        long sinceLatest = time - latest;
        // The array holds exactly the live copies counted above, plus one state per layer when
        // more than 15 ms have passed since the newest live copy. A copy from 110 ms with time 120
        // therefore adds no layers this update.
        RenderState2[] result = new RenderState2[liveCount + (sinceLatest > 15L ? action.frames[frameIndex].layers.length : 0)];
        int count = 0;
        if (sinceLatest > 15L) {
            for (PlayerStats layer : action.frames[frameIndex].layers) {
                StringBuilder layerMessage = StringHelper.newBuilderWithInt("Frame ", frameIndex, " in ");
                layerMessage.append(texture.name);
                layerMessage.append(" have empty layer!");
                if (checkNotNull(layer, layerMessage.toString())) {
                    return false;
                }
                // Each layer starts from the current state and is stamped now, so it ages from
                // this update.
                RenderState2 layerState = new RenderState2(this, this.state);
                layerState.startTime = time;
                // A positive argbIndex selects the ARGB sprite list and anything else the paletted
                // one; both are bounds-checked before use.
                if (layer.argbIndex > 0) {
                    StringBuilder spriteMessage = StringHelper.newBuilder("Not enough ARGB sprites in ");
                    spriteMessage.append(texture.name);
                    spriteMessage.append(" for frame ");
                    spriteMessage.append(frameIndex);
                    spriteMessage.append("!");
                    if (checkBounds(texture.argbFrames, layer.spriteIndex, spriteMessage.toString())) {
                        return false;
                    }
                } else {
                    StringBuilder spriteMessage = StringHelper.newBuilder("Not enough paletted sprites in ");
                    spriteMessage.append(texture.name);
                    spriteMessage.append(" for frame ");
                    spriteMessage.append(frameIndex);
                    spriteMessage.append("!");
                    if (checkBounds(texture.frames, layer.spriteIndex, spriteMessage.toString())) {
                        return false;
                    }
                }
                FrameInfo sprite;
                if (layer.argbIndex > 0) {
                    sprite = texture.argbFrames[layer.spriteIndex];
                } else {
                    sprite = texture.frames[layer.spriteIndex];
                }
                layerState.frame = sprite;
                float[] layerSize = layerState.size;
                // The pivot shift uses the state's size before it is replaced by the sprite-scaled
                // size.
                float shiftX = -layer.offsetX * layerSize[0];
                float shiftY = layer.offsetY * layerSize[1];
                float width = layerSize[0];
                // Half the layer size times the sprite scale times the state size, with width
                // negated when flipX mirrors the sprite.
                layerSize[0] = layer.sizeX * sprite.scaleX * 0.5f * (layer.flipX != 0 ? -1 : 1) * width;
                float height = layerSize[1];
                layerSize[1] = layer.sizeY * sprite.scaleY * 0.5f * height;
                float[] positions = layerState.position;
                float[] offsets = layerState.offset;
                float[] data = (float[]) layerState.rotationMatrix.data;
                // Moves the layer along rotation matrix elements 4-6 by speed and folds the
                // offsets into the position.
                positions[0] = data[4] * speed + offsets[0] + positions[0];
                positions[1] = data[5] * speed + offsets[1] + positions[1];
                positions[2] = data[6] * speed + offsets[2] + positions[2];
                if (this.effectId == 22) {
                    // Bouncing effect: reflect the vertical motion off the ground
                    if (checkNotNull(GameContext.world, "world is destroyed!!!")) {
                        return false;
                    }
                    if (checkNotNull(GameContext.world.map, "no map loaded!")) {
                        return false;
                    }
                    MapLoader map = GameContext.world.map;
                    // The ground height is sampled at the layer's x and z.
                    float ground = map.heightAt(layerState.position[0], layerState.position[2]);
                    // When the layer sinks below the ground it plays a random sound from the list,
                    // if there is one, and rewrites offsetCurves[1].values 0 and 1 from their old
                    // values, progress and ground. This path needs offsetCurves[1].
                    if (ground > layerState.position[1]) {
                        if (this.sounds != null) {
                            double random = Math.random();
                            int index = (int) (this.sounds.length * random);
                            if (this.sounds[index] != null) {
                                GameContext.soundPlayer.play(this.sounds[index].name, 1.0f);
                            }
                        }
                        Curve[] curves = this.offsetCurves;
                        float damped = curves[1].values[1] * -0.7f;
                        float velocity = curves[1].values[2] * 2.0f * progress * -1.7f + damped;
                        float[] values = curves[1].values;
                        float dampedStart = curves[1].values[0] * -0.7f;
                        float start = (curves[1].values[1] * -0.7f - velocity) * progress + dampedStart;
                        values[0] = curves[1].values[2] * -1.7f * progress * progress + start - -1.7f * ground;
                        curves[1].values[1] = velocity;
                        float[] bounced = layerState.position;
                        // Mirrors the depth below ground to 70% above it: ground 2 and y 1 give
                        // 2.7.
                        bounced[1] = (bounced[1] - ground) * -0.7f + ground;
                    }
                }
                float[] layerOffset = layerState.offset;
                GlMatrix transform = layerState.transform;
                float[] matrix = (float[]) transform.data;
                // The pivot shift (shiftX, -shiftY) is turned by the transform's elements 0, 1, 4
                // and 5; the z offset applies the heightMode lowering.
                layerOffset[0] = matrix[0] * shiftX - matrix[4] * shiftY;
                layerOffset[1] = shiftX * matrix[1] - shiftY * matrix[5];
                layerOffset[2] = -(this.heightMode == 2 ? 0.5f : 0.0f);
                int rotation = layer.rotation;
                // Only positive layer rotations, in degrees, are applied.
                if (rotation > 0) {
                    transform.rotateZ(rotation * 0.017453292f);
                }
                // Channel c takes byte c of colorBits, lowest byte first, as a multiplier:
                // colorBits 0x80FFFFFF leaves the first three channels and scales color[3] by
                // 128/255 ≈ 0.5.
                for (int c = 0; c < 4; c++) {
                    float[] color = layerState.color;
                    color[c] = (layer.colorBits >> (c << 3) & 0xff) / 255.0f * color[c];
                }
                result[count] = layerState;
                count++;
            }
        }
        // Each live copy shrinks by (2 - f) / (2 - lastFade) and fades by (1 - f) / (1 -
        // lastFade), so repeated updates compound to the change since spawn. With lastFade 0.25
        // and f 0.5, that is 1.5 / 1.75 ≈ 0.86 for size and 0.5 / 0.75 ≈ 0.67 for alpha.
        if (this.trails != null) {
            for (RenderState2 trail : this.trails) {
                if (trail != null) {
                    long age = time - trail.startTime;
                    long span = this.trailDuration;
                    if (age < span) {
                        float fraction = (float) age / span;
                        float shrink = (2.0f - fraction) / (2.0f - trail.lastFade);
                        for (int c = 0; c < 4; c++) {
                            trail.size[c] *= shrink;
                        }
                        float[] color = trail.color;
                        color[3] = (1.0f - fraction) / (1.0f - trail.lastFade) * color[3];
                        trail.lastFade = fraction;
                        result[count] = trail;
                        count++;
                    }
                }
            }
        }
        // New layers come first and aged copies after, and the current state itself is not in the
        // list.
        this.trails = result;
        return true;
    }
}
