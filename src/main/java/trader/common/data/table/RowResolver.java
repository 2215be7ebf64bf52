package trader.common.data.table;

import jclient.Contract2;
import jclient.RowContext;

/**
 * Turns the text typed into a row's symbol cell into a contract for that row.
 */
public interface RowResolver {
    /** Whether this resolver can resolve a key typed into the row. */
    boolean canResolve(RowContext row);

    /** Looks the key up; the contract found is assigned to the row when it arrives. */
    void resolve(String key, RowContext row);

    /** Puts the contract into the row. */
    void assign(Contract2 baseTicker, RowContext row);
}
