package unnamed;

/** TODO */
public class LoginStage {
    public ScreenMode mode;
    public static final LoginStage LOGIN = new LoginStage();

}
