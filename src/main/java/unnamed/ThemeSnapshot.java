/*
 * Holds a ColorStateList and a Configuration together in final fields, storing both references
 * exactly as passed in.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

public class ThemeSnapshot {
    public final ColorStateList colors;
    public final Configuration configuration;

    public ThemeSnapshot(ColorStateList colors, Configuration configuration) {
        super();
        this.colors = colors;
        this.configuration = configuration;
    }
}
