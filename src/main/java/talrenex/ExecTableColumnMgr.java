package talrenex;

import java.util.Observable;

/**
 * Keeps the column choice of a trades table; observers hear of each new choice.
 */
public class ExecTableColumnMgr extends Observable {
    private ExecTableColumnCollection columns;
    private ExecTableColumnCollection.WinType winType;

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

    /** Shows the given column ids in that order; null keeps the current (custom) set. */
    public void setColumnLayout(int[] layout) {
        if (layout == null) return;
        columns.setDisplayColumns(layout);
        setChanged();
        notifyObservers(columns);
    }

    /** The kind of window whose columns these are. */
    public void setWinType(ExecTableColumnCollection.WinType winType) {
        this.winType = winType;
    }
}
