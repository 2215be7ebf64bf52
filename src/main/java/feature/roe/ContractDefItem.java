package feature.roe;

import jsecdef.ContractDef;

/**
 * A contract definition offered for choice in the rapid order entry.
 */
public class ContractDefItem extends OverlayItem {
    private final ContractDef def;

    public ContractDefItem(ContractDef def) {
        this.def = def;
    }

    public ContractDef getDef() {
        return def;
    }

    /** The text the overlay list shows for the choice: the local symbol, else the symbol. */
    public String toString() {
        String local = def == null ? null : def.getLocalSymbol();
        if (local != null && local.length() > 0) {
            return local;
        }
        return def == null ? "" : String.valueOf(def.getSymbol());
    }
}
