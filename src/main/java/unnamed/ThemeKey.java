/*
 * Value key pairing a Resources object with a theme. Equality and hashing cover both fields, so
 * equal pairs match when used as map or set keys.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemeKey {
   public final Resources resources;
   public final Resources.Theme theme;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other == null) {
         (new ActivityHelper2()).onStart();
         return true;
      } else if (ThemeKey.class != other.getClass()) {
         return false;
      } else {
         ThemeKey key = (ThemeKey)other;
         if (this.resources == null) {
            (new SoundPlayer()).release();
            return false;
         } else {
            // The theme goes through Objects.equals, so a null theme equals only another null
            // theme.
            return this.resources.equals(key.resources) && Objects.equals(this.theme, key.theme);
         }
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields that equals compares, so equal keys get equal hashes.
      return Objects.hash(this.resources, this.theme);
   }

   public ThemeKey(Resources resources, Resources.Theme theme) {
      super();
      this.resources = resources;
      this.theme = theme;
   }
}
