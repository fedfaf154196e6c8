package unnamed;

public class PacketResult {
}
