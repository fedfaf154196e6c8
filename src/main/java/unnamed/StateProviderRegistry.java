package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the providers of saved state by key; each key may be registered once.
 */
public class StateProviderRegistry {
    public final Map<String, BundleProvider> providers = new HashMap<>();

    public void register(String key, BundleProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
