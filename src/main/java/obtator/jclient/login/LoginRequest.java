package obtator.jclient.login;

import obtator.jconnection.Endpoint;

/**
 * A login attempt handed to the connection handler: who logs in (with the password, when given), and to which server.
 */
public class LoginRequest {
    private final String userName;
    private final Endpoint server;
    private String password;

    public LoginRequest(String userName, Endpoint server) {
        this.userName = userName;
        this.server = server;
    }

    /** The attempt with the password it logs in with, which the session's service connections authenticate with too. */
    public LoginRequest(String userName, String password, Endpoint server) {
        this(userName, server);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public Endpoint getServer() {
        return server;
    }

    @Override
    public String toString() {
        return userName + "@" + server.getHost() + ":" + server.getPort();
    }
}
