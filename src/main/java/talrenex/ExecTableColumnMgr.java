package talrenex;

import java.util.Observable;

/**
 * Keeps the column choice of a trades table; observers hear of each new choice.
 */
public class ExecTableColumnMgr extends Observable {
    private ExecTableColumnCollection columns;

    public ExecTableColumnMgr(ExecTableColumnCollection columns) {
        this.columns = columns;
    }

    public ExecTableColumnCollection getColumns() {
        return columns;
    }

    public void setColumns(ExecTableColumnCollection columns) {
        this.columns = columns;
        setChanged();
        notifyObservers(columns);
    }
}
