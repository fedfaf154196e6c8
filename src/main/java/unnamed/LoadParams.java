package unnamed;

public class LoadParams {
    public String username;
    public String password;
    public String selectedName;
    /** The user name again, under the names the login screens read it by. */
    public String filename;
    public String lastLogin;
    public String lastPassword;

    /**
     * src and the three flags are ignored, and t is dropped, so selectedName starts null.
     */
    public LoadParams(ServerType src, boolean b0, boolean b1, boolean b2, String p, String s, String t) {
        this.username = p;
        this.password = s;
        this.selectedName = null;
        this.filename = this.lastLogin = p;
        this.lastPassword = s;
    }
}
