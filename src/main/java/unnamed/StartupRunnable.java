/*
 * Sends two packets over GameContext.connection in order. The first is an OutgoingPacket built
 * from a transformed string constant. The second is a HandshakeMessageV1 carrying the configured
 * protocol version.
 */
package unnamed;

public class StartupRunnable implements Runnable {
    @Override
    public void run() {
		PacketConnection connection = GameContext.connection;
		OutgoingPacket packet = new OutgoingPacket(DigestHolder.transform("7d41b141720640c4114d829e350fbbdc"));
		if (connection == null) {
			new NullGuardStub2<>().guard(-16861L, new Object());
			return;
		}

		connection.send(packet);
		// The connection is read from GameContext again before the second send.
		connection = GameContext.connection;
		HandshakeMessageV1 handshakeV1 = new HandshakeMessageV1("", "", 0,
				GameContext.config.protocolVersion, false);
		if (connection == null) {
			new BaseUnit().init(5, 1);
			return;
		}

		connection.send(handshakeV1);
    }

    public StartupRunnable(LoginPacketProcessor processor) {
	}

}
