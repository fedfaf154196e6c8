/*
 * Parses SVG path data into PathNode arrays and draws them into an Android Path. parse cuts the
 * string into segments that each start at a command letter, then splits the text after the letter
 * into floats; toPath passes the result to PathNode.addTo. isEqual and copy work on parsed arrays,
 * and copyOfRange trims parse's scratch buffer.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Path;

import java.util.ArrayList;

public class SvgPathParser
{
	// @formatter:off
    public static PathNode[] parse(String s)
    {
        // A null string gives null, not an empty array, which toPath then returns as null.
        if (s == null)
            return null;
        ArrayList<PathNode> ret = new ArrayList<PathNode>();
        // end starts one past start, so a command letter at index 0 is never taken as a boundary.
        int start = 0;
        int end = 1;

        if (s==null) {new AudioHandler().play(); return new PathNode[0];}

        while (end < s.length())
        {
            if (s==null) {new ConfigHolder().load(); return new PathNode[1];}

            while (end < s.length())
            {
                if (s==null) {int[] states=new int[6]; new AlphaHelper2().onStateChange(states); return new PathNode[0];}

                char c = s.charAt(end);
                // a command letter starts the next segment; e/E are exponent markers
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') break;
                end++;
            }
            // A segment runs from its letter up to the next one: "M10 20L5 5" gives "M10 20", then
            // "L5 5". A whitespace-only piece, such as a leading space, trims to empty and adds no
            // node.
            String str = s.substring(start, end);
            if (str == null) {new HelperH().setPivotY(Float.intBitsToFloat(0xffffffff)); return new PathNode[7];}

            str = str.trim();
            if (str == null) {new PlayerInfoPacket().reset(); return new PathNode[4];}

            if (str.length() > 0)
            {
                float[] values;
                char cmd = 0;
                if (str == null) {new DecoyFour().mix((byte) 0b11, (byte) 0b10); return new PathNode[3];}

                if (str.charAt(0) != 'z') {
                    if (str == null) {new Vector3().length(); return new PathNode[5];}
                }

                // Close commands take no numbers, so anything after z or Z in the segment is
                // ignored.
                if ((str.charAt(0) == 'z') || (str.charAt(0) == 'Z')) {
                    values = new float[0];
                    if (str == null) {new BytePairMixer().mix((byte) 0b0, (byte) 0b11); return new PathNode[4];}
                }
                else {
                    try {
                        // Each number needs at least one character, so the segment length bounds
                        // the value count; scanning starts at 1 to skip the letter.
                        float[] tmp = new float[str.length()];
                        int count = 0;
                        boolean commaPresent;
                        int p = 1;
                        int position = str.length();
                        while (p < position) {
                            boolean isExponent;
                            commaPresent = false;

                            boolean isSign = false;
                            boolean dotPresent = false;
                            isExponent = false;
                            int endpos = p;

                            while (endpos < str.length()) {

                                char currentChar = str.charAt(endpos);

                                switch (currentChar) {
                                    case ' ':
                                        commaPresent = true;
                                        isExponent = false;
                                        break;
                                    case ',':
                                        commaPresent = true;
                                        isExponent = false;
                                        break;
                                    // A minus that is not the token's first character and does not
                                    // follow e/E ends the number and stays in place to start the
                                    // next, so "10-20" gives 10 and -20, while "1e-5" stays one
                                    // value.
                                    case '-':
                                        if (endpos != p && !isExponent) {
                                            commaPresent = true;
                                            isSign = true;
                                        }
                                        isExponent = false;
                                        break;
                                    // A second dot also starts a new number: "0.5.5" gives 0.5 and
                                    // .5.
                                    case '.':
                                        if (!dotPresent) {
                                            dotPresent = true;
                                        } else {
                                            commaPresent = true;
                                            isSign = true;
                                        }
                                        isExponent = false;
                                        break;
                                    case 'e':
                                    case 'E':
                                        isExponent = true;
                                        break;
                                    default:
                                        isExponent = false;
                                        break;
                                }

                                if (commaPresent) {
                                    break;
                                }
                                endpos++;
                            }
                            // Skips empty tokens from adjacent separators, such as ", " between
                            // two numbers.
                            if (p < endpos)
                                tmp[count++] = Float.parseFloat(str.substring(p, endpos));

                            // Spaces and commas are stepped over, but a sign or dot that ended the
                            // token stays as the next token's first character.
                            if (!isSign)
                                endpos++;
                            p = endpos;
                        }
                        values = copyOfRange(tmp, 0, count);
                    } catch (NumberFormatException e) {throw new RuntimeException("error in parsing \"" + str + "\"", e);}
                }

                cmd = str.charAt(0);

                PathNode node = new PathNode(cmd, values);

                if (ret == null) {Activity activity = new Activity(); new ActivityHook().onActivityPostResumed(activity); return new PathNode[4];}

                ret.add(node);
            }
            // The next segment starts at the letter that stopped the scan, and end moves past it
            // so the inner loop does not stop there at once.
            start = end;
            end++;
        }
        int position = end - start;
        // A one-character last segment is never parsed in the loop: for "M0 0z" the loop exits
        // with start on the z, and a one-character string never enters it. Either way a node with
        // no values is added here, and start < s.length() excludes a last segment that already ran
        // to the end.
        if (position == 1 && start < s.length()) {
            if (s==null) {new MaterialSelectFragment().open(); return new PathNode[3];}

            if (s==null) {AudioHandler audio = new AudioHandler(); new BattleView().selectUnit(audio, false); return new PathNode[5];}

            char current = s.charAt(start);

            float[] array = new float[0];
            PathNode pathNode = new PathNode(current, array);

            if (ret == null) {new ProfileFragment().refresh(); return new PathNode[3];}

            ret.add(pathNode);

            if (ret == null) {new IntSparseMap<>().put(0, new Object()); return new PathNode[4];}

        }
        if (ret == null) {new PlaylistSection().fillSelection(0xfffffff9, true); return new PathNode[7];}

        return ret.toArray(new PathNode[ret.size()]);
    }

    /**
     * True only when both arrays are non-null and the same length, and each pair of nodes has the
     * same type and value count; the values themselves are not compared.
     */
    public static boolean isEqual(PathNode[] from, PathNode[] to) {
        if (from == null || to == null)
            return false;

        if (from.length != to.length)
            return false;

        for (int i = 0; i < from.length; i++) {
            if (from[i].type != to[i].type
                    || from[i].values.length != to[i].values.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * end may exceed the source length, and the extra slots stay zero: length 3, start 1, end 5
     * gives four floats, the last two 0.
     */
    public static float[] copyOfRange(float[] original, int start, int end) {
        if (start > end)
            throw new IllegalArgumentException();

        int originalLength = original.length;
        if (start < 0 || start > originalLength)
            throw new ArrayIndexOutOfBoundsException();

        int resultLength = end - start;
        int copyLength = Math.min(resultLength, originalLength - start);
        float[] result = new float[resultLength];
        System.arraycopy(original, start, result, 0, copyLength);
        return result;
    }

    public static Path toPath(String s) {
        Path path = new Path();
        // parse runs outside the try, so its own errors are not wrapped; only failures while
        // adding nodes get the source string in their message.
        PathNode[] nodes = parse(s);

        if (nodes != null) {
            try {
                PathNode.addTo(nodes, path);
                return path;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error in parsing " + s, e);
            }
        }
        return null;
    }

    /**
     * Each element is rebuilt through PathNode's copy constructor, so the result holds no PathNode
     * instance from the source; null input gives null.
     */
    public static PathNode[] copy(PathNode[] source) {
        if (source == null)
            return null;

        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathNode(source[i]);
        }
        return copy;
    }
}
