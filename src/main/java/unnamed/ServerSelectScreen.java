package unnamed;

/**
 * The character-server choice: a spinner of the char servers, the last one chosen remembered
 * under "last_char_server".
 */
public class ServerSelectScreen {
}
