package unnamed;

import java.nio.ByteBuffer;

/**
 * One key frame of an STR effect layer (124 bytes): the frame it starts at, whether it is a key
 * (type 0) or a delta added every frame, the offset, texture coordinates, the four corners, the
 * texture animation (position, mode, step), the angle, the colour and the blend factors.
 */
public class StrmEntry {
    public int frame;
    public int type;
    public float offsetX;
    public float offsetY;
    public float xBase;
    public float yBase;
    public float xDelta;
    public float yDelta;
    public float extraA;
    public float extraB;
    public float extraC;
    public float extraD;
    public float[] xs = new float[4];
    public float[] ys = new float[4];
    public float position;
    public int mode;
    public float step;
    public float angle;
    public float red;
    public float green;
    public float blue;
    public float alpha;
    public int charHigh;
    public int charLow;
    public int preset;

    public StrmEntry(ByteBuffer buffer) {
        frame = buffer.getInt();
        type = buffer.getInt();
        offsetX = buffer.getFloat();
        offsetY = buffer.getFloat();
        xBase = buffer.getFloat();
        yBase = buffer.getFloat();
        xDelta = buffer.getFloat();
        yDelta = buffer.getFloat();
        extraA = buffer.getFloat();
        extraB = buffer.getFloat();
        extraC = buffer.getFloat();
        extraD = buffer.getFloat();
        for (int i = 0; i < 4; i++) {
            xs[i] = buffer.getFloat();
        }
        for (int i = 0; i < 4; i++) {
            ys[i] = buffer.getFloat();
        }
        position = buffer.getFloat();
        mode = buffer.getInt();
        step = buffer.getFloat();
        angle = buffer.getFloat();
        red = buffer.getFloat();
        green = buffer.getFloat();
        blue = buffer.getFloat();
        alpha = buffer.getFloat();
        charHigh = buffer.getInt();
        charLow = buffer.getInt();
        preset = buffer.getInt();
    }
}
