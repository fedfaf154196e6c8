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

    /** A unit of that kind and class on that cell, as an appear packet tells of it. */
    public SimpleRenderer(UnitType type, int id, int jobCode, int x, int y, int subX, int subY)
    {
        super(type, id, jobCode, x, y, subX, subY);
    }
}
