package obtator.jclient;

public class LoginFields {
}
