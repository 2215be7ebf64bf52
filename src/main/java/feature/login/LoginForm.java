/*
 * Holds one public static switch, which is false until some code sets it.
 */
package feature.login;

public class LoginForm {
    public static boolean flag;
}
