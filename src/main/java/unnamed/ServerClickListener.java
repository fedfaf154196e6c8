package unnamed;

/** TODO */
public class ServerClickListener {
    public ServerClickListener(LoginView p0) {
    }

    public ServerClickListener() {
    }

}
