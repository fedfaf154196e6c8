package unnamed;

// g4 shell
public interface BaseMessage {
}
