package obtator.teltelio;

/**
 * Acknowledges an error the server reported in the challenge.
 */
public class ErrorStep extends AuthResponse {
    public ErrorStep(int version, String userName) {
        super(version, userName);
    }

    @Override
    protected String getKind() {
        return "error";
    }
}
