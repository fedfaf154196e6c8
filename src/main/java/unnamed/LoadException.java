/*
 * Checked exception that records the failing path and a message in its own public fields.
 */
package unnamed;

public class LoadException extends Exception
{
    public LoadException ( String path_, String message_ )
    {
        path = path_;
        message = message_;
    }

    public String path;
    public String message;
}
