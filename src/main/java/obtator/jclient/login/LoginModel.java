package obtator.jclient.login;

/**
 * What the login window edits: the user name and password, with the login settings they go with.
 */
public class LoginModel {
    private final DefaultLoginSettings loginSettings;
    private String userName;
    private String password;

    public LoginModel(DefaultLoginSettings loginSettings, String userName) {
        this.loginSettings = loginSettings;
        this.userName = userName;
    }

    public DefaultLoginSettings getLoginSettings() {
        return loginSettings;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
