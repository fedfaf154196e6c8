/*
 * Holds a Toolbar as a MarkerInterface value, with no behavior of its own.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public class ToolbarWrapper implements MarkerInterface
{
    public final Toolbar bar;

    public ToolbarWrapper(Toolbar bar)
    {
        this.bar = bar;
    }
}
