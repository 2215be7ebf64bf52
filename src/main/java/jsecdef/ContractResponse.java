package jsecdef;

/** A loaded contract with its security definition. */
public class ContractResponse extends SecurityContract {
    private final SecurityDefinition definition;

    public ContractResponse(SecurityDefinition definition) {
        this.definition = definition;
    }

    public SecurityDefinition getDefinition() {
        return definition;
    }
}
