package obtator.jclient.login;

public class Credentials {
}
