package obtator.jclient.login;

/**
 * One user entry of the start argument: its settings directory.
 */
public class UserInfo {
    private final String dir;

    public UserInfo(String dir) {
        this.dir = dir;
    }

    public String getDir() {
        return dir;
    }
}
