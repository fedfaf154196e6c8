package unnamed;

import android.graphics.Matrix;

/**
 * A group of a vector drawable: its name and its rotation, pivot, scale and translation, kept
 * together as a local matrix.
 */
public class HelperH {
    public String groupName;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translateX;
    public float translateY;
    public final Matrix localMatrix = new Matrix();
    public int changingConfigurations;

    public String getGroupName() {
        return groupName;
    }

    public Matrix getLocalMatrix() {
        return localMatrix;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        updateLocalMatrix();
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
        updateLocalMatrix();
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        updateLocalMatrix();
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        updateLocalMatrix();
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
        updateLocalMatrix();
    }

    /** Back to no rotation, unit scale and no translation. */
    public void reset() {
        rotation = pivotX = pivotY = translateX = translateY = 0f;
        scaleX = scaleY = 1f;
        updateLocalMatrix();
    }

    /** Rebuilds the local matrix: scale and rotate about the pivot, then translate. */
    public void updateLocalMatrix() {
        localMatrix.reset();
        localMatrix.postTranslate(-pivotX, -pivotY);
        localMatrix.postScale(scaleX, scaleY);
        localMatrix.postRotate(rotation, 0, 0);
        localMatrix.postTranslate(translateX + pivotX, translateY + pivotY);
    }

    /** Whether the group's look depends on state; a group holds no tints, so it does not. */
    public Boolean compute() {
        return Boolean.FALSE;
    }

    /** Whether the local matrix is the identity. */
    public boolean check() {
        return localMatrix.isIdentity();
    }

    /** Takes the group's look for the given state; a group holds no tints, so nothing changes. */
    public boolean fill(int[] stateSet) {
        return false;
    }
}
