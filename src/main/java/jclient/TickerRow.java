package jclient;

/**
 * A ticker row of a page: the row of the contract a symbol typed into the page found (entry row type 4).
 * On an active page it takes the contract's market data at once (its subscribe step, onSelect).
 */
public class TickerRow extends TradingRow {

    public TickerRow(AccountInfo page, Contract2 contract) {
        super(page);
        setTableRow(page);
        bindEntry(contract);
        if (page.isActive())
            onSelect();
    }

    public int getRowType() {
        return ROW_TYPE_4;
    }
}
