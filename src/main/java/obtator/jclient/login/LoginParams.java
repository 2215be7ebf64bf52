package obtator.jclient.login;

public class LoginParams {
}
