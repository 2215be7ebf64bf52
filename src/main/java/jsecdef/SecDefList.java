package jsecdef;

import jfix.OrderType;

/** Security definitions. */
public class SecDefList extends ContractDefList implements SecDefContent {
    private static final long serialVersionUID = 1L;

    /** A new list of the definitions the filter accepts, in this list's order. */
    public SecDefList filter(SecDefFilter filter) {
        SecDefList result = new SecDefList();
        for (Object item : this) {
            if (item instanceof SecDef && filter.accept((SecDef) item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The security type of the definitions (that of the first); null for an empty list. */
    public OrderType getOrderType() {
        return isEmpty() || !(get(0) instanceof SecurityDefinition) ? null : ((SecurityDefinition) get(0)).getSecType();
    }
}
