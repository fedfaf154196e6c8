package unnamed;

/**
 * The defaults return false, leaving back and key input unhandled. host is ignored.
 */
public abstract class InputHandler
{
	public InputHandler(InputHandlerHost host)
	{

	}

	public InputHandler()
	{

	}

    public boolean onBack()
    {
        return false; // not handled
    }
	
	public boolean handleKeys(int[] keys)
	{
		return false; // not handled
	}
}
