package unnamed;

/**
 * The defaults return false, leaving back and key input unhandled. host is ignored.
 */
public abstract class InputHandler
{
	/** The name the last whisper went to and its text, for the echo of the server's answer. */
	public static String nick;
	public static String suffix;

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
