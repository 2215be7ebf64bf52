package trader.common.data.table;

import java.awt.Component;
import javax.swing.table.TableCellEditor;
import jtable.basic.IColumn;
import jtable.jtsrow.CellContext;

import jclient.Contract2;
import trader.common.quote.QuoteTable2;

public class ContractRow {
	public ContractRow(QuoteTable2 ownerTable, Contract2 contract) {
	}
	public ContractRow(QuoteTable2 tableModel, Contract2 ticker, int precision) {
	}

    public void activate() {
    }

    public void deactivate() {
    }

    public TableCellEditor getEditor(CellContext row, IColumn column) {
        return null;
    }

    public void customizeRenderer(CellContext row, IColumn column, Component component, boolean isSelected) {
    }
}
