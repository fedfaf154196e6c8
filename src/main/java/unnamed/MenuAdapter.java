package unnamed;

// g4 shell
public class MenuAdapter<T> {
}
