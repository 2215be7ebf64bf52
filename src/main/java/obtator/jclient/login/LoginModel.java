package obtator.jclient.login;

/**
 * What the login window edits: the user name and password, with the login settings they go with.
 */
public class LoginModel extends LoginParams {
    private final DefaultLoginSettings loginSettings;

    public LoginModel(DefaultLoginSettings loginSettings, String userName) {
        this.loginSettings = loginSettings;
        setUserName(userName);
    }

    public DefaultLoginSettings getLoginSettings() {
        return loginSettings;
    }
}
