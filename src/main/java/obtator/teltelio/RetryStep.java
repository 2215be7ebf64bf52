package obtator.teltelio;

/**
 * Asks the server to repeat the challenge it counted a retry for.
 */
public class RetryStep extends AuthResponse {
    public RetryStep(int version, String userName) {
        super(version, userName);
    }

    @Override
    protected String getKind() {
        return "retry";
    }
}
