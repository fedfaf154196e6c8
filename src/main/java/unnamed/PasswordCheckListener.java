package unnamed;

/** TODO */
public class PasswordCheckListener {
    public PasswordCheckListener(LoginView p0) {
    }

    public PasswordCheckListener() {
    }

}
