package unnamed;

// g4 shell
public class SelectionCallback {
}
