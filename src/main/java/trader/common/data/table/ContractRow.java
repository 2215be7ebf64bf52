/*
 * An abstract TradingRow bound to one contract, with a display precision fixed at construction. It
 * adds no cell editor and leaves renderers unchanged.
 */
package trader.common.data.table;

import java.awt.Component;
import javax.swing.table.TableCellEditor;
import jtable.basic.IColumn;
import jtable.jtsrow.CellContext;

import jclient.Contract2;
import jclient.TradingRow;
import trader.common.quote.QuoteTable2;

/**
 * A quote table row bound to one contract.
 */
public abstract class ContractRow extends TradingRow {
	private final int precision;

	public ContractRow(QuoteTable2 ownerTable, Contract2 contract) {
		// The two-argument form uses precision 0.
		this(ownerTable, contract, 0);
	}
	public ContractRow(QuoteTable2 tableModel, Contract2 ticker, int precision) {
		super(tableModel);
		this.precision = precision;
		// The contract is bound only after super(tableModel) and the precision are set.
		bindEntry(ticker);
	}

	public int getPrecision() {
		return precision;
	}

	/** A row of a contract entry (entry row type 4). */
	@Override
	public int getRowType() {
		return ROW_TYPE_4;
	}

    public TableCellEditor getEditor(CellContext row, IColumn column) {
        // No cell of this row gets its own editor from here.
        return null;
    }

    /**
     * Left empty: renderers keep whatever the table gave them.
     */
    public void customizeRenderer(CellContext row, IColumn column, Component component, boolean isSelected) {
    }
}
