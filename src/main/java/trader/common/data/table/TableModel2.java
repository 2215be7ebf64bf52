/*
 * Lets the column popup reach a table through its layout, header, row model, Swing component and
 * the column under a mouse event.
 */
package trader.common.data.table;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.table.JTableHeader;

import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

public interface TableModel2 {
	public Layout columnLayout();
	public JTableHeader getTableHeader();
	public IColumn columnAt(MouseEvent e);
	public IColumn columnForEvent(MouseEvent e);
	JComponent getComponent();
	
	BaseRowTable dataTableModel();
}
