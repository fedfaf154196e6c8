package unnamed;

import android.graphics.Path;

/**
 * One command of SVG path data: its letter and its numeric arguments. addTo replays a list of
 * them onto a Path; arcs are drawn as a straight line to their end point.
 */
public class PathNode {
    public char type;
    public float[] values;

    public PathNode(char type, float[] values) {
        this.type = type;
        this.values = values;
    }

    public PathNode(PathNode other) {
        this.type = other.type;
        this.values = SvgPathParser.copyOfRange(other.values, 0, other.values.length);
    }

    /**
     * Adds the nodes to the path in order. The pen position, the last control point and the start
     * of the current sub-path carry from one node to the next.
     */
    public static void addTo(PathNode[] nodes, Path path) {
        // 0, 1: pen; 2, 3: last control point; 4, 5: start of the sub-path
        float[] pos = new float[6];
        char previous = 'm';
        for (PathNode node : nodes) {
            node.addCommand(path, pos, previous);
            previous = node.type;
        }
    }

    public void addCommand(Path path, float[] pos, char previous) {
        float x = pos[0], y = pos[1], cx = pos[2], cy = pos[3], sx = pos[4], sy = pos[5];
        float[] v = values;
        int step;
        switch (type) {
            case 'z': case 'Z':
                path.close();
                x = cx = sx;
                y = cy = sy;
                path.moveTo(x, y);
                pos[0] = x; pos[1] = y; pos[2] = cx; pos[3] = cy;
                return;
            case 'h': case 'H': case 'v': case 'V': step = 1; break;
            case 'c': case 'C': step = 6; break;
            case 's': case 'S': case 'q': case 'Q': step = 4; break;
            case 'a': case 'A': step = 7; break;
            default: step = 2; break;
        }
        for (int k = 0; k + step <= v.length; k += step) {
            boolean reflect;
            switch (type) {
                case 'm':
                    x += v[k]; y += v[k + 1];
                    // Pairs after the first are implicit line-tos.
                    if (k > 0) path.rLineTo(v[k], v[k + 1]); else { path.rMoveTo(v[k], v[k + 1]); sx = x; sy = y; }
                    break;
                case 'M':
                    x = v[k]; y = v[k + 1];
                    if (k > 0) path.lineTo(x, y); else { path.moveTo(x, y); sx = x; sy = y; }
                    break;
                case 'l': path.rLineTo(v[k], v[k + 1]); x += v[k]; y += v[k + 1]; break;
                case 'L': path.lineTo(v[k], v[k + 1]); x = v[k]; y = v[k + 1]; break;
                case 'h': path.rLineTo(v[k], 0); x += v[k]; break;
                case 'H': path.lineTo(v[k], y); x = v[k]; break;
                case 'v': path.rLineTo(0, v[k]); y += v[k]; break;
                case 'V': path.lineTo(x, v[k]); y = v[k]; break;
                case 'c':
                    path.rCubicTo(v[k], v[k + 1], v[k + 2], v[k + 3], v[k + 4], v[k + 5]);
                    cx = x + v[k + 2]; cy = y + v[k + 3]; x += v[k + 4]; y += v[k + 5];
                    break;
                case 'C':
                    path.cubicTo(v[k], v[k + 1], v[k + 2], v[k + 3], v[k + 4], v[k + 5]);
                    cx = v[k + 2]; cy = v[k + 3]; x = v[k + 4]; y = v[k + 5];
                    break;
                case 's': case 'S': {
                    // The first control point mirrors the last one of a preceding curve.
                    reflect = "cCsS".indexOf(previous) >= 0 || k > 0;
                    float rx = reflect ? 2 * x - cx : x, ry = reflect ? 2 * y - cy : y;
                    float ox = type == 's' ? x : 0, oy = type == 's' ? y : 0;
                    path.cubicTo(rx, ry, ox + v[k], oy + v[k + 1], ox + v[k + 2], oy + v[k + 3]);
                    cx = ox + v[k]; cy = oy + v[k + 1]; x = ox + v[k + 2]; y = oy + v[k + 3];
                    break;
                }
                case 'q': case 'Q': {
                    float ox = type == 'q' ? x : 0, oy = type == 'q' ? y : 0;
                    path.quadTo(ox + v[k], oy + v[k + 1], ox + v[k + 2], oy + v[k + 3]);
                    cx = ox + v[k]; cy = oy + v[k + 1]; x = ox + v[k + 2]; y = oy + v[k + 3];
                    break;
                }
                case 't': case 'T': {
                    reflect = "qQtT".indexOf(previous) >= 0 || k > 0;
                    float rx = reflect ? 2 * x - cx : x, ry = reflect ? 2 * y - cy : y;
                    float ox = type == 't' ? x : 0, oy = type == 't' ? y : 0;
                    path.quadTo(rx, ry, ox + v[k], oy + v[k + 1]);
                    cx = rx; cy = ry; x = ox + v[k]; y = oy + v[k + 1];
                    break;
                }
                case 'a':
                    x += v[k + 5]; y += v[k + 6];
                    path.lineTo(x, y);
                    break;
                case 'A':
                    x = v[k + 5]; y = v[k + 6];
                    path.lineTo(x, y);
                    break;
                default:
                    break;
            }
            if ("cCsSqQtT".indexOf(type) < 0) {
                cx = x;
                cy = y;
            }
            previous = type;
        }
        pos[0] = x; pos[1] = y; pos[2] = cx; pos[3] = cy; pos[4] = sx; pos[5] = sy;
    }
}
