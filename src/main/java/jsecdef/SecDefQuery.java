package jsecdef;

/** Security definitions that came back for a request. */
public class SecDefQuery {
    private final SecDefList definitions;

    public SecDefQuery(SecDefList definitions) {
        this.definitions = definitions == null ? new SecDefList() : definitions;
    }

    public SecDefList getDefinitions() {
        return definitions;
    }
}
