package obtator.teltelio;

public class AuthResponse {
}
