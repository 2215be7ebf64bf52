package obtator.jclient.login;

public class LoginConfig {
}
