package jsecdef;

/** Security definitions that came back for a request. */
public class SecDefResult {
    private final SecDefList definitions;

    public SecDefResult(SecDefList definitions) {
        this.definitions = definitions;
    }

    public SecDefList getDefinitions() {
        return definitions;
    }

    public SecDefList secDefs() {
        return definitions;
    }
}
