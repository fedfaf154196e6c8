/*
 * Holds a key-frame time and a four-float quaternion, built either from an angle and an axis or
 * read from a buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RotationKeyFrame {

    public int time;
    public float[] values;

    // Builds a quaternion from an angle and a rotation axis.
    public RotationKeyFrame(DecodeState state, float angle, float[] axis) {
        this.time = 0;
        this.values = new float[4];
        // Angle in radians; the axis needs unit length for a unit quaternion, so an angle of π
        // about (0, 0, 1) gives about (0, 0, 1, 0), with time left at 0.
        double halfAngle = (double) (angle / 2.0F);
        float sinHalf = (float) Math.sin(halfAngle);

        for (int i = 0; i < 3; ++i) {
            this.values[i] = axis[i] * sinHalf;
        }

        this.values[3] = (float) Math.cos(halfAngle);
    }

    public RotationKeyFrame(DecodeState state, ByteBuffer buffer) {
        this.time = 0;
        this.values = new float[4];
        // A negative time is logged as an error but kept, and the four values are read after it.
        if ((this.time = buffer.getInt()) < 0) {
            String message = StringHelper.concat(StringHelper.start("rotation frame time "), this.time, " < 0");
            DebugLog.logger.error(message);
        }

        StringTable.readFloats(buffer, this.values);
    }
}
