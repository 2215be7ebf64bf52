/*
 * Three fixed login statuses, compared by identity because no other instance can be made and no
 * equals is defined; toString gives the name.
 */
package obtator.jclient.login;

/**
 * Where a login stands.
 */
public class LoginStatus {
    public static final LoginStatus LOGGED_OUT = new LoginStatus("LoggedOut");
    public static final LoginStatus LOGGING_IN = new LoginStatus("LoggingIn");
    public static final LoginStatus LOGGED_IN = new LoginStatus("LoggedIn");

    private final String name;

    /**
     * Private, so these three constants are the only instances.
     */
    private LoginStatus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
