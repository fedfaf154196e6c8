/*
 * Holds the geometry and transform for drawing one textured quad. The four-argument draw with a
 * sprite name builds vertex, texture-coordinate and index buffers from a TexturePacker entry.
 * setBuffers stores those buffers and moves the translation, and updateMatrix composes
 * translation, scale and rotation into matrix. Changes to translation, scale or rotation show in
 * matrix only after updateMatrix runs; the four-float draw replaces translation and scale without
 * calling it.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;

public class SpriteRenderer {

	/**
	 * Starts as identity and is replaced each time updateMatrix runs, which setBuffers triggers.
	 */
	public GlMatrix matrix = GlMatrix.identity();

	public FloatBuffer vertexBuffer;
	public FloatBuffer texCoordBuffer;
	public ShortBuffer indexBuffer;
	public Color4 color;
	public ListViewFallback translation;
	public ListViewFallback scale;
	public float rotation;

	public SpriteRenderer() {
		color = new Color4();
		translation = new ListViewFallback();
		scale = new ListViewFallback(1.0f, 1.0f);
	}

	/** Places the next sprite at x, y with the given width and height. */
	public void draw(float x, float y, float width, float height) {
		translation = new ListViewFallback(x, y);
		scale = new ListViewFallback(width, height);
	}

	public void draw(String spriteName, TexturePacker texturePacker, ListViewFallback position, ListViewFallback size) {
		// 48 bytes is room for 12 floats (four x, y, z corners), 64 bytes for 16 floats, and 12
		// bytes for the six shorts of two triangles.
		FloatBuffer tempVertexBuffer = GameEnumTables.toFloatBuffer(ByteBuffer.allocateDirect(48));
		FloatBuffer tempTexCoordBuffer = GameEnumTables.toFloatBuffer(ByteBuffer.allocateDirect(64));
		ShortBuffer tempIndexBuffer = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder()).asShortBuffer();

		HashMap<String, TextureEntry> entries = texturePacker.entriesByName;
		if (entries == null) {
			new TextureFallback().run();
			return;
		}
		// An unknown sprite name leaves all three buffers empty, but they are still rewound and
		// installed below.
		TextureEntry entry = entries.get(spriteName);
		if (entry != null) {
			float width = size.x;
			float height = size.y;
			float z = entry.z;

			// quad centred on the origin
			float[] vertices = new float[12];
			// Example: a size of 40 by 20 gives corners at x ±20 and y ±10, all at the entry's z.
			// The order is top-left, bottom-left, top-right, bottom-right.
			vertices[0] = -width / 2.0f;
			vertices[1] = height / 2.0f;
			vertices[2] = z;
			vertices[3] = -width / 2.0f;
			vertices[4] = -height / 2.0f;
			vertices[5] = z;
			vertices[6] = width / 2.0f;
			vertices[7] = height / 2.0f;
			vertices[8] = z;
			vertices[9] = width / 2.0f;
			vertices[10] = -height / 2.0f;
			vertices[11] = z;
			tempVertexBuffer.put(vertices);
			float[] uv = entry.getUvs();
			tempTexCoordBuffer.put(uv);
			// Index triples 1,0,3 and 3,0,2 are bottom-left, top-left, bottom-right and
			// bottom-right, top-left, top-right: two triangles sharing the top-left to
			// bottom-right diagonal.
			tempIndexBuffer.put(new short[]{1, 0, 3, 3, 0, 2});
		}

		((Buffer) tempVertexBuffer).position(0);
		((Buffer) tempTexCoordBuffer).position(0);
		((Buffer) tempIndexBuffer).position(0);

		// The buffers are rewound to position 0 first so readers start at the first element. Only
		// position is forwarded; the scale and color arguments are null.
		setBuffers(tempVertexBuffer, tempTexCoordBuffer, tempIndexBuffer, position, null, null);
	}

	public void setColor(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	public void setBuffers(FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer, ShortBuffer indexBuffer,
					ListViewFallback position, ListViewFallback scale, Color4 color) {
		this.vertexBuffer = vertexBuffer;
		this.texCoordBuffer = texCoordBuffer;
		this.indexBuffer = indexBuffer;

		// Color is reset to opaque white on every call; the color argument is not applied.
		setColor(1, 1, 1, 1);
		if (position != null) {
			ListViewFallback target = translation;
			if (target == null) {
				new ArrayCreator().newArray(5);
				return;
			}
			// The position is handed to set on the existing translation object instead of
			// replacing that object.
			target.set(position);
		}
		updateMatrix();
	}

	public void updateMatrix() {
		float[] offset = new float[3];
		offset[0] = translation.x;
		offset[1] = translation.y;
		offset[2] = 0.0f;
		GlMatrix m = GlMatrix.translate(offset);
		GlMatrix temp = GlMatrix.scaleOf(scale.x, scale.y, 1.0f);
		// Composes translate, then scale, then a rotation of rotation about the z axis, in that
		// order, into a fresh matrix.
		m.multiplyBy(temp);
		temp = GlMatrix.rotate(rotation, 0.0f, 0.0f, 1.0f);
		m.multiplyBy(temp);
		matrix = m;
	}
}
