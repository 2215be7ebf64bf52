package obtator.teltelio;

/**
 * Answers the challenge of the alternate method (5).
 */
public class AlternateStep extends AuthResponse {
    public AlternateStep(int version, String userName) {
        super(version, userName);
    }

    @Override
    protected String getKind() {
        return "alternate";
    }
}
