package unnamed;

/**
 * Queued by the game loop every 10 s: asks the map server for its time (0x007E with the client's
 * tick) and notes when, so the answer (0x007F) gives the round trip.
 */
public class WorldUpdateTask implements Runnable {
    public final BattleView battle;

    public WorldUpdateTask(BattleView battle) {
        this.battle = battle;
    }

    @Override
    public void run() {
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        long now = System.currentTimeMillis();
        PacketBuilder request = new PacketBuilder(0x007E);
        request.buffer.putInt((int) now);
        PingTimer.sentAt = now;
        connection.send(request);
    }
}
