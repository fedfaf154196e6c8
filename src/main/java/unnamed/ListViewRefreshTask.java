/*
 * Runnable that hides the list selection of the container's popup and requests a new layout, doing
 * nothing when there is no popup.
 */
package unnamed;

public class ListViewRefreshTask implements Runnable
{
    public final ListContainer container;

    public ListViewRefreshTask(ListContainer screen)
    {
        this.container = screen;
    }

    @Override
    public void run()
    {
        {
            if(container.popup != null)
            {
                container.popup.setListSelectionHidden(true);
                container.popup.requestLayout();
            }
        }
        return ;
    }
}
