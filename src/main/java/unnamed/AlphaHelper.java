package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Renders a vector drawable's group tree: root group, root alpha and the paints used for fill and
 * tint. cached remembers whether the tree is stateful once computed.
 */
public class AlphaHelper {
    public static final Matrix matrix = new Matrix();

    public HelperH holder;
    public Boolean cached;
    public Paint paint;
    public Paint tintPaint;
    public int rootAlpha = 255;
    public final Matrix groupMatrix = new Matrix();

    public AlphaHelper() {
        this.holder = new HelperH();
    }

    public AlphaHelper(AlphaHelper other) {
        this.holder = other.holder;
        this.rootAlpha = other.rootAlpha;
        this.cached = other.cached;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }

    public float getAlpha() {
        return getRootAlpha() / 255f;
    }

    public void setAlpha(float alpha) {
        setRootAlpha((int) (alpha * 255));
    }

    /**
     * Draws the group onto the canvas, scaled to width by height, under the parent matrix and the
     * group's own local matrix. A group holds no paths, so only the canvas transform is applied.
     */
    public void paintTo(HelperH group, Matrix parentMatrix, Canvas canvas, int width, int height, ColorFilter filter) {
        groupMatrix.set(parentMatrix);
        groupMatrix.preConcat(group.getLocalMatrix());
        canvas.save();
        canvas.scale(width, height);
        canvas.concat(groupMatrix);
        if (paint != null) {
            paint.setAlpha(rootAlpha);
            paint.setColorFilter(filter);
        }
        canvas.restore();
    }
}
