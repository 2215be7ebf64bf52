package talrenex;

import belvalio.IPriceFormatter;

import jcolumn.Layout;

import jtable.layout.LayoutTableModel;

/** The trades table: the layout table model its execution rows are built with (ExecRow casts its table to it). */
public class TradeTableModel extends LayoutTableModel {
    public TradeTableModel(Layout layout, Object profile, boolean keyCheck) {
        super(layout, profile, keyCheck);
    }

    /** The execution row shown at the given table row. */
    public ExecRow getRowData(int row) {
        return (ExecRow) getRow(row);
    }

    public IPriceFormatter getPriceFormatter(int row) {
        return getRowData(row).getPriceFormatter();
    }
}
