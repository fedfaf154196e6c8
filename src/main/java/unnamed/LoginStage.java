package unnamed;

/**
 * The stage a server connection is in; LOGIN is the login server's.
 */
public class LoginStage {
    public ScreenMode mode;
    public static final LoginStage LOGIN = new LoginStage();

}
