/*
 * Runnable that asks the server list's owner to refresh the held server entry.
 */
package unnamed;

public class RefreshTask2 implements Runnable {
    public final ServerViewHolder holder;

    public RefreshTask2(ServerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        GameContext.activity.serverList.owner.refreshServer(holder);
    }
}
