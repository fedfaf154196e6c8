/*
 * Keeps the given float array as its translation values; the decode state is not stored.
 */
package unnamed;

public class PathData {

    public float[] translation;

    public PathData(DecodeState st,float[]vals){
        translation=vals;
    }
}
