package unnamed;

public class StartupScreen {
}
