/*
 * Represents 4×4 transforms as 16 floats in data, in the column-major layout android.opengl.Matrix
 * uses. Static factories build them (translate, rotate, scaleOf, lookAt, lookAlong), and rotateX,
 * rotateY, rotateZ and scale edit one in place. multiplyBy and applyQuaternion set this to this ×
 * other and replace data with a new array. multiply returns a new product, and multiplyAll and
 * lookup chain these. The AssetSource constructor instead fills data with a set of names.
 */
package unnamed;

import android.opengl.Matrix;

import java.util.Arrays;
import java.util.HashSet;

public class GlMatrix {

    /**
     * Usually a float[16]; it is typed Object because the AssetSource constructor stores a
     * HashSet<String> here.
     */
    public Object data;

    // Projects both points, divides by the third row and builds a Z rotation aligned with their screen-space direction.
    public static GlMatrix lookAlong(Vector3 from, Vector3 to, GlMatrix transform) {
        // Returned unchanged when any argument is null or the two points project to the same spot.
        GlMatrix result = identity();
        if (from != null && to != null && transform != null) {
            Object values = transform.data;
            float m0 = ((float[]) values)[0];
            float m4 = ((float[]) values)[4];
            float m8 = ((float[]) values)[8];
            float m12 = ((float[]) values)[12];
            float m1 = ((float[]) values)[1];
            float m5 = ((float[]) values)[5];
            float m9 = ((float[]) values)[9];
            float m13 = ((float[]) values)[13];
            float m2 = ((float[]) values)[2];
            float m6 = ((float[]) values)[6];
            float m10 = ((float[]) values)[10];
            float m14 = ((float[]) values)[14];
            float fromX = from.x;
            float fromY = from.y;
            float fromZ = from.z;
            float fromScale = 1.0F / (m10 * fromZ + (m6 * fromY + m2 * fromX) + m14);
            float toX = to.x;
            float toY = to.y;
            float toZ = to.z;
            float toScale = 1.0F / (m10 * toZ + (m6 * toY + m2 * toX) + m14);
            // The difference runs from the projected to point toward the projected from point.
            float deltaX = (m8 * fromZ + (m4 * fromY + m0 * fromX) + m12) * fromScale - (m8 * toZ + (m4 * toY + m0 * toX) + m12) * toScale;
            float deltaY = (fromZ * m9 + (fromY * m5 + fromX * m1) + m13) * fromScale - (m9 * toZ + (m5 * toY + m1 * toX) + m13) * toScale;
            float length = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
            if (length == 0.0F) {
                return result;
            }
            float inverseLength = 1.0F / length;
            float directionX = deltaX * inverseLength;
            float directionY = deltaY * inverseLength;

            // The result is a Z rotation with cosine directionY and sine directionX. With an
            // identity transform, from (2,0,1) and to (0,0,1) project to (2,0) and (0,0), so the
            // direction is (1,0) and entries 0, 1, 4, 5 become 0, 1, -1, 0.
            Object resultValues = result.data;
            ((float[]) resultValues)[0] = directionY;
            ((float[]) resultValues)[1] = directionX;
            ((float[]) resultValues)[4] = -directionX;
            ((float[]) resultValues)[5] = directionY;
        }

        return result;
    }

    /**
     * Mixes the second column (entries 4–7) and the third column (8–11) in place, angle in
     * radians: new second = cos·second + sin·third, new third = cos·third − sin·second, using
     * saved originals so neither update sees the other's result.
     */
    public void rotateY(float angle) {
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        Object values = this.data;
        float y0 = ((float[]) values)[4];
        float y1 = ((float[]) values)[5];
        float y2 = ((float[]) values)[6];
        float y3 = ((float[]) values)[7];
        float z0 = ((float[]) values)[8];
        float z1 = ((float[]) values)[9];
        float z2 = ((float[]) values)[10];
        float z3 = ((float[]) values)[11];
        ((float[]) values)[4] = z0 * sin + y0 * cos;
        ((float[]) values)[5] = z1 * sin + y1 * cos;
        ((float[]) values)[6] = z2 * sin + y2 * cos;
        ((float[]) values)[7] = z3 * sin + y3 * cos;
        ((float[]) values)[8] = -sin * y0 + z0 * cos;
        ((float[]) values)[9] = -sin * y1 + z1 * cos;
        ((float[]) values)[10] = -sin * y2 + z2 * cos;
        ((float[]) values)[11] = -sin * y3 + z3 * cos;
    }

    /**
     * Scales this matrix in place by the first three factors through Matrix.scaleM and returns
     * this for chaining; fewer than three factors throw ArrayIndexOutOfBoundsException.
     */
    public GlMatrix scale(float... factors) {
        Matrix.scaleM((float[]) this.data, 0, factors[0], factors[1], factors[2]);
        return this;
    }

    /**
     * Builds an axis-angle rotation in radians; a zero axis returns identity and any other axis is
     * normalized first, so rotate(π/2, 0, 0, 2) uses axis (0,0,1) and sets entries 0, 1, 4, 5 to
     * about 0, 1, -1, 0.
     */
    public static GlMatrix rotate(float angle, float x, float y, float z) {
        GlMatrix result = identity();
        float lengthSquared = z * z + (y * y + x * x);
        if (lengthSquared == 0.0F) {
            return result;
        } else {
            if (lengthSquared != 1.0F) {
                float inverseLength = 1.0F / (float) Math.sqrt(lengthSquared);
                x *= inverseLength;
                y *= inverseLength;
                z = inverseLength * z;
            }

            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            float oneMinusCos = 1.0F - cos;
            Object values = result.data;
            // These are diagonal entries of the fresh identity, so each is 1 and the products
            // below are the plain rotation terms.
            float scaleX = ((float[]) values)[0];
            float scaleY = ((float[]) values)[5];
            float scaleZ = ((float[]) values)[10];
            float xt = x * oneMinusCos;
            float yt = y * oneMinusCos;
            float zz = z * z * oneMinusCos + cos;
            float xy = xt * y;
            float yz = yt * z;
            float xz = xt * z;
            float xs = x * sin;
            float ys = y * sin;
            float zs = z * sin;
            ((float[]) values)[0] = (xt * x + cos) * scaleX;
            ((float[]) values)[1] = (xy + zs) * scaleY;
            ((float[]) values)[2] = (xz - ys) * scaleZ;
            ((float[]) values)[4] = (xy - zs) * scaleX;
            ((float[]) values)[5] = (yt * y + cos) * scaleY;
            ((float[]) values)[6] = (yz + xs) * scaleZ;
            ((float[]) values)[8] = (xz + ys) * scaleX;
            ((float[]) values)[9] = (yz - xs) * scaleY;
            ((float[]) values)[10] = scaleZ * zz;
            return result;
        }
    }

    /**
     * Sets this to this × other in column-major order, so other acts on a vector first; the
     * product goes into a new array, which leaves any array that the old data shared untouched.
     */
    public GlMatrix multiplyBy(GlMatrix other) {
        float[] otherValues = (float[]) other.data;
        float[] product = new float[16];
        Matrix.multiplyMM(product, 0, (float[]) this.data, 0, otherValues, 0);
        this.data = product;
        return this;
    }

    /** A model matrix placed in this shared frame (this × model); a copy of this when there is none. */
    public GlMatrix lookup(GlMatrix model) {
        return model == null ? copy(this) : multiply(this, model);
    }

    /**
     * Writes matrix × vector into result; both arrays need at least four floats.
     */
    public static void multiplyVector(float[] result, float[] vector, GlMatrix matrix) {
        Matrix.multiplyMV(result, 0, (float[]) matrix.data, 0, vector, 0);
    }

    /**
     * Left-to-right product matrices[0] × matrices[1] × …, started from identity, so an empty call
     * returns identity.
     */
    public static GlMatrix multiplyAll(GlMatrix... matrices) {
        GlMatrix result = identity();
        for (int i = 0; i < matrices.length; i++) {
            GlMatrix matrix = matrices[i];
            if (result == null) {
                TraceEntry[] entries = new TraceEntry[5];
                new TraceCollector().collect(entries);
                return new GlMatrix();
            }
            result.multiplyBy(matrix);
        }

        return result;
    }

    /**
     * Starts as all zeros, not identity; identity() gives the neutral starting point.
     */
    public GlMatrix() {
        this.data = new float[16];
    }

    // Post-multiplies by the rotation matrix of an (x, y, z, w) quaternion.
    public void applyQuaternion(float[] quaternion) {
        // x, y and z come from indices 0–2 and w from index 3; (0, 0, 0, 1) builds the identity
        // and leaves this unchanged.
        float w = quaternion[3];
        float x = quaternion[0];
        float y = quaternion[1];
        float z = quaternion[2];
        float[] rotation = new float[16];
        float yy = y * y;
        float zz = z * z;
        // These entries form a pure rotation only for a unit quaternion; other lengths give a
        // matrix that is not a pure rotation.
        rotation[0] = 1.0F - (yy + zz) * 2.0F;
        float xy = x * y;
        float zw = z * w;
        rotation[1] = (xy + zw) * 2.0F;
        float xz = x * z;
        float yw = y * w;
        rotation[2] = (xz - yw) * 2.0F;
        rotation[3] = 0.0F;
        rotation[4] = (xy - zw) * 2.0F;
        float xx = x * x;
        rotation[5] = 1.0F - (zz + xx) * 2.0F;
        float zy = z * y;
        float xw = x * w;
        rotation[6] = (zy + xw) * 2.0F;
        rotation[7] = 0.0F;
        rotation[8] = (xz + yw) * 2.0F;
        rotation[9] = (zy - xw) * 2.0F;
        rotation[10] = 1.0F - (xx + yy) * 2.0F;
        rotation[11] = 0.0F;
        rotation[12] = 0.0F;
        rotation[13] = 0.0F;
        rotation[14] = 0.0F;
        rotation[15] = 1.0F;
        Object values = this.data;
        float[] product = new float[16];
        // this × rotation, so the rotation acts on vectors before the existing transform.
        Matrix.multiplyMM(product, 0, (float[]) values, 0, rotation, 0);
        this.data = product;
    }

    /**
     * Keeps the caller's array itself, so rotateX, rotateY, rotateZ and scale write into it, while
     * multiplyBy and applyQuaternion move to a new array.
     */
    public GlMatrix(float[] values) {
        this.data = new float[16];
        this.data = values;
    }

    /**
     * Builds a name set rather than a matrix: data becomes a HashSet of the trimmed asset lines
     * ending in .rsw, with duplicates collapsing, and the float[] casts in the matrix methods
     * would throw ClassCastException on such an instance.
     */
    public GlMatrix(AssetSource assets) {
        this.data = new HashSet<>();
        GameContext.instance.logger.info("Reading indoors_db...");

        String[] lines = DigestHolder.splitLines(DigestHolder.readText(assets.open("data\\indoorrswtable.txt"), 1), true, "#");
        for (String line : lines) {
            String trimmed = line.trim();
            if (trimmed.endsWith(".rsw")) {
                ((HashSet<String>) this.data).add(trimmed);
            }
        }

    }

    public static GlMatrix translate(float... offsets) {
        GlMatrix result = identity();
        // Identity carrying the first three offsets as translation, in entries 12–14.
        Matrix.translateM((float[]) result.data, 0, offsets[0], offsets[1], offsets[2]);
        return result;
    }

    /**
     * Copies the first 16 floats into a new array, so later edits to either matrix leave the other
     * alone.
     */
    public static GlMatrix copy(GlMatrix source) {
        return new GlMatrix(Arrays.copyOf((float[]) source.data, 16));
    }

    public void rotateZ(float angle) {
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        Object values = this.data;
        float z0 = ((float[]) values)[8];
        float z1 = ((float[]) values)[9];
        float z2 = ((float[]) values)[10];
        float z3 = ((float[]) values)[11];
        float x0 = ((float[]) values)[0];
        float x1 = ((float[]) values)[1];
        float x2 = ((float[]) values)[2];
        float x3 = ((float[]) values)[3];
        ((float[]) values)[0] = -sin * z0 + x0 * cos;
        ((float[]) values)[1] = -sin * z1 + x1 * cos;
        ((float[]) values)[2] = -sin * z2 + x2 * cos;
        ((float[]) values)[3] = -sin * z3 + x3 * cos;
        ((float[]) values)[8] = x0 * sin + z0 * cos;
        ((float[]) values)[9] = x1 * sin + z1 * cos;
        ((float[]) values)[10] = x2 * sin + z2 * cos;
        ((float[]) values)[11] = x3 * sin + z3 * cos;
    }

    /**
     * Returns left × right as a new matrix, and neither input changes.
     */
    public static GlMatrix multiply(GlMatrix left, GlMatrix right) {
        float[] leftValues = (float[]) left.data;
        float[] rightValues = (float[]) right.data;
        float[] product = new float[16];
        Matrix.multiplyMM(product, 0, leftValues, 0, rightValues, 0);
        GlMatrix result = new GlMatrix();
        result.data = product;
        return result;
    }

    public void rotateX(float angle) {
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        Object values = this.data;
        float y0 = ((float[]) values)[4];
        float y1 = ((float[]) values)[5];
        float y2 = ((float[]) values)[6];
        float y3 = ((float[]) values)[7];
        float x0 = ((float[]) values)[0];
        float x1 = ((float[]) values)[1];
        float x2 = ((float[]) values)[2];
        float x3 = ((float[]) values)[3];
        ((float[]) values)[0] = y0 * sin + x0 * cos;
        ((float[]) values)[1] = y1 * sin + x1 * cos;
        ((float[]) values)[2] = y2 * sin + x2 * cos;
        ((float[]) values)[3] = y3 * sin + x3 * cos;
        ((float[]) values)[4] = -sin * x0 + y0 * cos;
        ((float[]) values)[5] = -sin * x1 + y1 * cos;
        ((float[]) values)[6] = -sin * x2 + y2 * cos;
        ((float[]) values)[7] = -sin * x3 + y3 * cos;
    }

    public static GlMatrix identity() {
        GlMatrix result = new GlMatrix();
        Matrix.setIdentityM((float[]) result.data, 0);
        return result;
    }

    public static GlMatrix scaleOf(float x, float y, float z) {
        // Identity scaled in place, so scaleOf(2, 3, 4) has 2, 3 and 4 at entries 0, 5 and 10 and
        // keeps 1 at entry 15.
        GlMatrix result = identity();
        float[] factors = new float[]{x, y, z};
        if (result == null) {
            new StatusSignal().emit(-6);
            return new GlMatrix();
        } else {
            result.scale(factors);
            return result;
        }
    }

    /** rotate under the name the model code uses: angle in radians about (x, y, z). */
    public static GlMatrix rotation(float angle, float x, float y, float z) {
        return rotate(angle, x, y, z);
    }

    /** translate under the name the model code uses. */
    public static GlMatrix translation(float[] offsets) {
        return translate(offsets);
    }

    /** this = this × other, as multiplyBy. */
    public GlMatrix multiply(GlMatrix other) {
        return multiplyBy(other);
    }

    /** matrices[0] × matrices[1] × … as a new matrix, as multiplyAll. */
    public static GlMatrix multiply(GlMatrix... matrices) {
        return multiplyAll(matrices);
    }

    /**
     * View matrix from eye toward center with the given up direction, as Matrix.setLookAtM builds
     * it.
     */
    public static GlMatrix lookAt(Vector3 eye, Vector3 center, Vector3 up) {
        GlMatrix result = new GlMatrix();
        Matrix.setLookAtM((float[]) result.data, 0, eye.x, eye.y, eye.z, center.x, center.y, center.z, up.x, up.y, up.z);
        return result;
    }
}
