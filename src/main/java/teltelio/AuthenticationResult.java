package teltelio;

public class AuthenticationResult {
}
