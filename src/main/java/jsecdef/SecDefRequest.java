package jsecdef;

/** Security definitions that came back for a request. */
public class SecDefRequest {
    private final SecDefList definitions;

    public SecDefRequest(SecDefList definitions) {
        this.definitions = definitions == null ? new SecDefList() : definitions;
    }

    public SecDefList getSecDefs() {
        return definitions;
    }
}
