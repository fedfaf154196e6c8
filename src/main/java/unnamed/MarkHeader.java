/*
 * A PropsHeader built from another one, plus a marked flag that starts false.
 */
package unnamed;

public class MarkHeader extends PropsHeader
{
    public boolean marked = false;
    
    public MarkHeader(PropsHeader opts)
    {
        super(opts);
    }
}
