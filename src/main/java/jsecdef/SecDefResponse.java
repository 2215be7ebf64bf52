package jsecdef;

/** The definitions a security definition request was answered with. */
public class SecDefResponse {
    private final SecDefList secDefs;

    public SecDefResponse(SecDefList secDefs) {
        this.secDefs = secDefs;
    }

    public SecDefList getSecDefs() {
        return secDefs;
    }

    public SecDefList secDefs() {
        return secDefs;
    }

    public SecDefList getDefinitions() {
        return secDefs;
    }

    public SecDefList definitions() {
        return secDefs;
    }

    public SecDefList getSecurities() {
        return secDefs;
    }

    public SecDefList getContracts() {
        return secDefs;
    }

    /** The definitions as the results of a definition dialog load them. */
    public SecDefContent getContent() {
        return secDefs;
    }
}
