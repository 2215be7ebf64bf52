package jsecdef;

/** Security definitions that came back for a request. */
public class SecDefMessage {
    private final SecDefList definitions;

    public SecDefMessage(SecDefList definitions) {
        this.definitions = definitions == null ? new SecDefList() : definitions;
    }

    public SecDefList getDefs() {
        return definitions;
    }
}
