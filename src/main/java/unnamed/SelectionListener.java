package unnamed;

// g4 shell
public class SelectionListener {
}
