package obtator.jclient.login;

import obtator.jconnection.Endpoint;

/**
 * A login attempt handed to the connection handler: who logs in, and to which server.
 */
public class LoginRequest {
    private final String userName;
    private final Endpoint server;

    public LoginRequest(String userName, Endpoint server) {
        this.userName = userName;
        this.server = server;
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
