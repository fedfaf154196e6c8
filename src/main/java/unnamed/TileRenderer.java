/*
 * Maps world positions into a doubled grid space centred on half the width and height, with y
 * flipped, and maps them back through the half-scale inverses. putTile appends one quad per call
 * to caller-owned buffers (four vertices, six indices for two triangles and four texture
 * coordinates) and widens a bounding box to cover the quad. The mirrored flag selects a permuted
 * texture-corner order.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TileRenderer
{
    public final float toCenterX(float dx)
    {
        // width / 2 is integer division; with width 10 and scale 2, dx 4 gives (4 / 2 + 5) * 2 =
        // 14.
        return ((dx / scale) + width / 2) * 2;
    }

    public final float toCenterY(float dy)
    {
        return ((height / 2 - dy / scale)) * 2;
    }

    /** The terrain x of a world x (the same as toCenterX). */
    public final float worldX(float x)
    {
        return toCenterX(x);
    }

    /** The terrain y of a world z (the same as toCenterY). */
    public final float worldZ(float z)
    {
        return toCenterY(z);
    }

    public final float fromCenterX(float vx)
    {
        float dx = width / 2;
        return (vx - dx) * scale;
    }

    public final float fromCenterY(float vy)
    {
        float dy = height / 2;
        return -(vy - dy) * scale;
    }

    /**
     * These undo toCenterX and toCenterY: fromCenterHalfX(14) with width 10 and scale 2 gives (7 -
     * 5) * 2 = 4.
     */
    public final float fromCenterHalfX ( float x ) { return fromCenterX( x / 2 ); }
    public final float fromCenterHalfY ( float y ) { return fromCenterY( y / 2 ); }

    public final void putTile(GndTile tile, FloatBuffer vertex, ShortBuffer index, FloatBuffer texst,
                         float[] v0, float[] v1, float[] v2, float[] v3,
                         BoundingBox bound)
    {
        // This is read before anything is written: each vertex spans four floats, so the result is
        // the index the first new vertex will get.
        int ndx = vertex.position() / 4;

        vertex.put( v0 );
        vertex.put( v1 );
        vertex.put( v2 );
        vertex.put( v3 );

        bound.include( v0 );
        bound.include( v1 );
        bound.include( v2 );
        bound.include( v3 );

        // The two triangles over the new corners share the edge between corners 1 and 2.
        short[] indices = new short[] {
            (short) ( ndx + 0 ), (short) ( ndx + 2 ), (short) ( ndx + 1 ),
            (short) ( ndx + 1 ), (short) ( ndx + 2 ), (short) ( ndx + 3 ) };

        index.put( indices );

        float cl = 0.0f;

        if ( !mirrored )
        {
            float[] uv0 = { tile.u0, tile.v0, tile.textureIndex, cl };
            float[] uv1 = { tile.u1, tile.v1, tile.textureIndex, cl };
            float[] uv2 = { tile.u2, tile.v2, tile.textureIndex, cl };
            float[] uv3 = { tile.u3, tile.v3, tile.textureIndex, cl };
            texst .put( uv0 );
            texst .put( uv1 );
            texst .put( uv2 );
            texst .put( uv3 );
        }
        else
        {
            // Mirrored tiles give vertices 0 to 3 the texture corners 1, 3, 0 and 2, in that
            // order.
            float[] uv0 = { tile.u1, tile.v1, tile.textureIndex, cl };
            float[] uv1 = { tile.u3, tile.v3, tile.textureIndex, cl };
            float[] uv2 = { tile.u0, tile.v0, tile.textureIndex, cl };
            float[] uv3 = { tile.u2, tile.v2, tile.textureIndex, cl };
            texst .put( uv0 );
            texst .put( uv1 );
            texst .put( uv2 );
            texst .put( uv3 );
        }
    }

    public GroundChunk[] chunks;
    public int chunksX, chunksY;
    public int chunkCount;

    public int gridSize;

    public int width, height;

    public float scale;

    public TexturePacker texturePacker = new TexturePacker(
            GlobalConfig.largeTiles ? 1 : 2, 0, 0, false, 0, 1 );

    public boolean mirrored = false;

    public String[] tileNames;
}
