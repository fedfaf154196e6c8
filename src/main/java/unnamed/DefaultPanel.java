/*
 * A panel type that declares nothing of its own beyond BasePanel.
 */
package unnamed;

public class DefaultPanel extends BasePanel
{
}
