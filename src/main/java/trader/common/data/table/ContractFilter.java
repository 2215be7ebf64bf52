/*
 * A RowMatcher that accepts the row holding the contract it was built with.
 */
package trader.common.data.table;

import jclient.Contract2;
import jclient.RowContext;

import jutils.StringUtils;

/**
 * Matches the row that holds the given contract.
 */
public class ContractFilter implements RowMatcher {
    private final Contract2 contract;

    public ContractFilter(Contract2 contract) {
        this.contract = contract;
    }

    public boolean accept(RowContext row) {
        // A null row never matches; otherwise the contracts are compared by StringUtils.areEqual.
        return row != null && StringUtils.areEqual(contract, row.contract());
    }
}
