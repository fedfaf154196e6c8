package unnamed;

/** TODO */
public class LoginStage {
    public int mode;
    public static final LoginStage LOGIN = new LoginStage();

}
