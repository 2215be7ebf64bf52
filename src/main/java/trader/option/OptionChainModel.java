package trader.option;

import trader.action.ActionOwner;
import trader.option.data.ChainTableModel;
import trader.option.gui.OptionChainTable;

/**
 * The option chain as its logic works on it: the rows of the chain (pairs, groups and breaks) and
 * the table that shows them, joined when the table is built.
 */
public class OptionChainModel extends ActionOwner {
    private ChainTableModel chainTable;
    private OptionChainTable tableView;

    /** Joins the chain's table and its rows; the table does it when it is built. */
    public void setTableView(OptionChainTable tableView, ChainTableModel chainTable) {
        this.tableView = tableView;
        this.chainTable = chainTable;
    }

    /** The rows of the chain the chain logic lays out; null before the table is built. */
    public ChainTableModel getChainTable() {
        return chainTable;
    }

    /** The table that shows the chain's rows; null before it is built. */
    public OptionChainTable getTableView() {
        return tableView;
    }

    /** The chain as the chain logic and the stats panel reach it: its rows and its table. */
    public OptionChainModel getChainPanel() {
        return this;
    }

    /** The chain view whose table the option stats follow: the same chain. */
    public OptionChainModel getViewTab() {
        return this;
    }
}
