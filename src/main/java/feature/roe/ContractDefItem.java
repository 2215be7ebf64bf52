package feature.roe;

import jsecdef.ContractDef;

/**
 * A contract definition offered for choice in the rapid order entry.
 */
public class ContractDefItem {
    private final ContractDef def;

    public ContractDefItem(ContractDef def) {
        this.def = def;
    }

    public ContractDef getDef() {
        return def;
    }
}
