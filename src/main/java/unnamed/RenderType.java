package unnamed;

//
// This enum contains all the types of rendering
// objects we can input.
//

public enum RenderType {

    TERRAIN,
    OBJECT,
    SPRITE,
    WATER,
    DEBUG3D,
    SPRITE2D,
    SIMPLE3DOBJECT,
    STR_EFFECT,
    EFFECT_PRIM,
    VERTEX_BUF,

    // total number of types.

    MAX;

    static {
        // Index equals declaration order, so MAX gets 10, the number of real types before it.
        int i = 0;
        for (RenderType nt : RenderType.values()) {
            nt.index = i++;
        }
    }

    public int index;

}
