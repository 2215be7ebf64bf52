package obtator.jclient.login;

/**
 * A user name with its password.
 */
public class Credentials {
    private String userName;
    private String password;

    public Credentials(String userName, String password) {
        this.userName = userName != null ? userName : "";
        this.password = password != null ? password : "";
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Drops the blanks around both values.
     */
    public void trim() {
        userName = userName.trim();
        password = password.trim();
    }

    /**
     * True when neither a user name nor a password is given.
     */
    public boolean isEmpty() {
        return userName.length() == 0 && password.length() == 0;
    }
}
