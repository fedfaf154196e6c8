package unnamed;

/**
 * Settings of the effects drawn on the map: minimalEffects leaves out the heavy ones.
 */
public class EffectConfig {
    public static boolean minimalEffects;
}
