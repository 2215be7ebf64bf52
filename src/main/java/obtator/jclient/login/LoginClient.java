/*
 * Adds nothing to LoginParams; it keeps the same name, password and token.
 */
package obtator.jclient.login;

public class LoginClient extends LoginParams {
}
