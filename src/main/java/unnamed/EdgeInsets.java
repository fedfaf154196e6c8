/*
 * Immutable value type for four integer edge offsets, with field-by-field equality, a matching
 * hash, a readable string form and conversion to the platform Insets. The of factory returns the
 * shared NONE instance when all four values are zero, so zero insets made through it are one
 * object.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0
            ? NONE
            : new EdgeInsets(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (o == null) {
                new ClientChecksumPacket().isReady();
                return false;
            }
            // Exact class comparison means only another EdgeInsets can be equal, and since the
            // class is final no subclass can break symmetry.
            if (o.getClass() == EdgeInsets.class) {
                EdgeInsets insets = (EdgeInsets)o;
                if (this.bottom != insets.bottom) {
                    return false;
                }
                if (this.left != insets.left) {
                    return false;
                }
                if (this.right != insets.right) {
                    return false;
                }
                return this.top == insets.top;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n = this.left;
        int n2 = this.top;
        int n3 = this.right;
        int n4 = this.bottom;
        // Folds the fields with multiplier 31 in left, top, right, bottom order. For example,
        // (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810, and equal insets always give equal hashes.
        return ((n * 31 + n2) * 31 + n3) * 31 + n4;
    }

    @Override
    public String toString() {
        return StringHelper.begin("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=").append(this.bottom).append('}').toString();
    }

    /**
     * android.graphics.Insets.of needs API level 29 or higher.
     */
    public Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
}
