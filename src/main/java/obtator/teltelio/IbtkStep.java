package obtator.teltelio;

/**
 * Answers the challenge of the token method (6).
 */
public class IbtkStep extends AuthResponse {
    public IbtkStep(int version, String userName) {
        super(version, userName);
    }

    @Override
    protected String getKind() {
        return "token";
    }
}
