/*
 * Implemented by objects that can return their state packed in a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider
{
    Bundle saveState();
}
