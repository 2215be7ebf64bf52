package feature.login;

public class LoginForm {
}
