package unnamed;

/**
 * Loads the sprites of units: bodies and heads by class, sex and style, item sprites (weapon,
 * shield, headgear, accessory), monster sprites and body/weapon layers, through the image source
 * that knows their paths; sounds come from the archive.
 */
public class Coordinator {
    public ImageSource source;
    public AssetSource archive;

    public Coordinator(ImageSource source, AssetSource archive) {
        this.source = source;
        this.archive = archive;
    }

    public EffectTexture loadSprite(int classId, int style, int palette, boolean quiet) {
        return CachedResource.load(source.getBodySpritePath(classId, style, palette), EffectTexture.class, quiet);
    }

    public EffectTexture loadClassSprite(ImageKey key, int sex, int style, boolean quiet) {
        return CachedResource.load(source.getHeadSpritePath(key, sex, style), EffectTexture.class, quiet);
    }

    public EffectTexture loadItemSprite(int itemId, int sex, int style, boolean quiet) {
        if (itemId <= 0) {
            return null;
        }
        return CachedResource.load(source.getItemSpritePath(itemId, sex, style), EffectTexture.class, quiet);
    }

    public EffectTexture[] loadWeaponAndShield(PlayerUnit pc) {
        EffectTexture[] sprites = new EffectTexture[3];
        sprites[0] = loadItemSprite(pc.weaponId, pc.sex, pc.style, true);
        sprites[1] = loadItemSprite(pc.shieldId, pc.sex, pc.style, true);
        return sprites;
    }

    public EffectTexture loadMonsterSprite(int classId) {
        return CachedResource.load(source.getMonsterSpritePath(classId), EffectTexture.class, false);
    }

    /**
     * Reads again the layer loaded from this source (the changed one first) under the name it was
     * loaded by, and gives it with its new texture.
     */
    public LayerInfo load(int sourceId, boolean quiet, boolean shared, boolean body) {
        LayerInfo found = null;
        synchronized (CoordinateSender.layers) {
            for (LayerInfo info : CoordinateSender.layers.values()) {
                if (info.sourceId == sourceId && (found == null || info.dirty > 0)) found = info;
            }
        }
        if (found == null) return new LayerInfo(null, sourceId, null);
        return new LayerInfo(found.name, sourceId, CachedResource.load(found.name, EffectTexture.class, quiet));
    }

    public LayerInfo loadLayer(ImageKey key, boolean body, int id, int layer, int style, boolean quiet, boolean shared) {
        String name = source.getLayerPath(key, body, id, layer, style);
        EffectTexture texture = CachedResource.load(name, EffectTexture.class, true);
        LayerInfo info = new LayerInfo(name, id, texture);
        synchronized (CoordinateSender.layers) {
            CoordinateSender.layers.put(name, info);
        }
        return info;
    }
}
