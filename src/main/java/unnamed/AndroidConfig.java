package unnamed;

/**
 * The device settings of the login-screen settings: sound, vibration and the player name.
 */
public class AndroidConfig {
    public static boolean soundOn = true;
    public static boolean vibrateOn = true;
    public static String playerName;
}
