package obtator.teltelio;

/**
 * Answers the server's challenge with the proof of the password.
 */
public class Easing extends AuthResponse {
    public Easing(int version, String userName) {
        super(version, userName);
    }

    @Override
    protected String getKind() {
        return "challenge";
    }
}
