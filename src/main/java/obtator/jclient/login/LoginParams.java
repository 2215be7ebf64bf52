package obtator.jclient.login;

/**
 * What a login sends for the user: the name, the password and, for a login that was granted one,
 * a token.
 */
public class LoginParams {
    private String userName;
    private String password;
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Credentials getCredentials() {
        return new Credentials(userName, password);
    }
}
