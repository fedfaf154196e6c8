package unnamed;

public class BasePacket2 {
}
