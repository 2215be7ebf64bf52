package obtator.jclient.login;

/**
 * One user entry of the start argument: its settings directory, and once logged in, the user's
 * name.
 */
public class UserInfo {
    private final String dir;
    private final String userName;

    public UserInfo(String dir) {
        this(dir, null);
    }

    public UserInfo(String dir, String userName) {
        this.dir = dir;
        this.userName = userName;
    }

    public String getDir() {
        return dir;
    }

    public String getUserName() {
        return userName;
    }
}
