package unnamed;

/** Another name under which the global state of AppContext is read; AppContext.instance is one. */
public class App extends GameContext {
}
