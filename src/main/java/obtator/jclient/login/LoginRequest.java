package obtator.jclient.login;

/**
 * A login attempt handed to the connection handler.
 */
public class LoginRequest {
}
