package unnamed;

// g4 shell
public class ResultBase {
}
