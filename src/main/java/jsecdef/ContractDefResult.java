package jsecdef;

/** The contract definitions of a request. */
public class ContractDefResult {
    private final ContractDefList defs;

    public ContractDefResult(ContractDefList defs) {
        this.defs = defs == null ? new ContractDefList() : defs;
    }

    public ContractDefList getDefs() {
        return defs;
    }
}
