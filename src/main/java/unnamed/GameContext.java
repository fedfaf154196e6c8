package unnamed;

/** Another name under which the global state of AppContext is read. */
public class GameContext extends AppContext {
}
