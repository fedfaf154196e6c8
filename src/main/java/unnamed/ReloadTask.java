package unnamed;

public class ReloadTask implements Runnable {

    public final OverheadBox box;

    public ReloadTask(OverheadBox overheadBox)
    {
        box = overheadBox;
    }

    @Override
    public void run()
    {
        // The request is built before the null check, so box.actorView.actor must be non-null even
        // when there is no connection.
        PacketConnection connection = AppContext.connection;
        BirthDateRequest request =
                new BirthDateRequest(box.actorView.actor.id, 12);
        if(connection == null)
        {
            new ErrorPacketJ().report(5);
            return;
        } else
        {
            connection.send(request);
            return;
        }
    }
}
