/*
 * Holds one named vector path: its node list, trim start and end, stroke alpha and fill color.
 * setPathData avoids allocation when SvgPathParser.isEqual accepts the old and new arrays,
 * rewriting the existing nodes in place; otherwise it stores the array returned by
 * SvgPathParser.copy.
 */
package unnamed;

public class VectorPath extends VectorElement {
    public String pathName;
    public int pathId;
    public PathNode[] pathData = null;
    public int pathCount = 0;
    /**
     * Trim defaults cover the whole path, from 0 at the start to 1 at the end.
     */
    public float trimPathStart = 0.0f;
    public float trimPathEnd = 1.0f;
    public float strokeAlpha = 1.0f;
    public int fillColor = 0;

    public void setPathData(PathNode[] nodes) {
        if (!SvgPathParser.isEqual(this.pathData, nodes)) {
            this.pathData = SvgPathParser.copy(nodes);
        } else {
            PathNode[] target = this.pathData;

            // Writes through the current array using the new array's node count and each node's
            // value count, so the current nodes must be at least that large.
            for (int i = 0; i < nodes.length; ++i) {
                target[i].type = nodes[i].type;

                for (int j = 0; j < nodes[i].values.length; ++j) {
                    target[i].values[j] = nodes[i].values[j];
                }
            }

        }
    }

    public VectorPath() {
        super(null);
    }

    /**
     * Copies name, id and path data only; pathCount, trim values, stroke alpha and fill color keep
     * their defaults.
     */
    public VectorPath(VectorPath vectorPath) {
        super(null);
        this.pathName = vectorPath.pathName;
        this.pathId = vectorPath.pathId;
        this.pathData = SvgPathParser.copy(vectorPath.pathData);
    }

    public PathNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public float getTrimPathStart() {
        return this.trimPathStart;
    }

    public void setTrimPathStart(float trimPathStart) {
        this.trimPathStart = trimPathStart;
    }

    public void setTrimPathEnd(float trimPathEnd) {
        this.trimPathEnd = trimPathEnd;
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
