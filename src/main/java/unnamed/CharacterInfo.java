/*
 * Bundles a character's data, portrait bitmap and display name; the constructor sets none of them.
 */
package unnamed;

import android.graphics.Bitmap;

public class CharacterInfo {
    public CharacterData data;
    public Bitmap image;
    public String name;

    public CharacterInfo(AnimationHelper animationHelper) {
    }
}
