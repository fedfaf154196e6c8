package unnamed;

/** TODO */
public class ExitClickListener {
    public ExitClickListener(LoginView p0) {
    }

    public ExitClickListener() {
    }

}
