/*
 * Abstract base giving subclasses a shared string-keyed value map and an empty, overridable reset
 * hook.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class PropertyHolder {
	public final Map<String, Object> values = new HashMap<String, Object>();

	public void reset(){}
}
