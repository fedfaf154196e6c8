/*
 * Minimap marker for a party member at a given index. It makes sure the atlas holds the shared 6x6
 * mark texture and a palette for that index, adding each only when it is missing and queuing a
 * task after each addition. It then applies the mark with that palette and 2.0f.
 */
package unnamed;

public class PartyMinimapMark extends MapMarker {

    public static final int[]PALETTE = new int[]{0x283345,0x33746E,0x0F110E,0x4C0813,0x335F3B,0x747846,0x433544,0x393327,
            0x777775,0x020331,0x0C221F,0x050000};

    public PartyMinimapMark(MiniMap map,int index){
        if(!GameContext.resources.textures.atlas.hasTexture("party_minimap_mark")){
            // A 6 by 6 square with index 1 inside a one-pixel border of index 0.
            byte[] bitmap = new byte[]{
                    0,0,0,0,0,0,
                    0,1,1,1,1,0,
                    0,1,1,1,1,0,
                    0,1,1,1,1,0,
                    0,1,1,1,1,0,
                    0,0,0,0,0,0
            };
            int[] palette = new int[256];
            palette[0] = 0xffffffff;
            palette[1] = 0xff000000;
            GameContext.resources.textures.atlas.addTexture(bitmap,palette,6,6,"party_minimap_mark",null);
            GameContext.resources.taskQueue.enqueue(new MarkTextureTask());
        }

        String paletteName = StringHelper.keyFor("party_minimap_pal", index);
        if(GameContext.resources.textures.atlas.palettes.get(paletteName) == null){
            // Indices wrap over the 12 colours, so index 13 reuses PALETTE[1].
            int color = PALETTE[index % PALETTE.length];
            int[] palette = new int[256];
            palette[0] = 0x80ffffff;
            // OR-ing in the alpha byte makes the table colour fully opaque.
            palette[1] = 0xff000000|color;
            GameContext.resources.textures.atlas.addPalette(palette,paletteName, false);
            GameContext.resources.taskQueue.enqueue(new RefreshTask());
        }

        applyMark(map, GameContext.resources.textures.atlas, "party_minimap_mark",
                StringHelper.keyFor("party_minimap_pal", index), 2.0f);

    }
}
