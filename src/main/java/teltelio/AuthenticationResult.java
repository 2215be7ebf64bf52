package teltelio;

/**
 * An authentication message of a service: its type ("c" for a FIX answer, "xyz" for an encoded
 * one), the payload, and the service it is meant for.
 */
public class AuthenticationResult {
    private final String type;
    private final byte[] payload;
    private final String target;

    public AuthenticationResult(String type, byte[] payload, String target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getTarget() {
        return target;
    }
}
