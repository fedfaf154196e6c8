package unnamed;

/**
 * A PlayerUnit whose only setup is init with the given host.
 */
public class SimpleRenderer extends PlayerUnit
{
    public SimpleRenderer(ContextHost host)
    {
        init(host);
    }
}
