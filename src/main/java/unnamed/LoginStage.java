package unnamed;

/**
 * The stage a server connection is in; LOGIN is the login server's, MAP a map server's.
 */
public class LoginStage {
    public ScreenMode mode;
    public static final LoginStage LOGIN = new LoginStage();
    public static final LoginStage MAP = new LoginStage();

    static {
        MAP.mode = ScreenMode.MAP;
    }

}
