package obtator.jclient.login;

/**
 * The login of a service connection: the session's user, password and token.
 */
public class LoginConfig extends LoginClient {
}
