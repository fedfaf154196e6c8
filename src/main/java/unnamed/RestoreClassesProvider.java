/*
 * Registers itself under the key androidx.savedstate.Restarter when constructed. When asked to
 * save state, it returns a new Bundle holding its class names as a string list under
 * classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class RestoreClassesProvider implements BundleProvider {
    public final Set<String> classes = new HashSet<>();

    public RestoreClassesProvider(StateProviderRegistry registry) {
        registry.register("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // Copying into an ArrayList gives the Bundle a list; HashSet order is unspecified, so the
        // saved order may vary.
        ArrayList<String> arrayList = new ArrayList<>(this.classes);
        if (bundle == null) {
            new CharacterStatsPacket().typeCode();
            return new Bundle();
        }
        bundle.putStringArrayList("classes_to_restore", arrayList);
        return bundle;
    }

}
