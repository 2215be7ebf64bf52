/*
 * Editable table that shows scanner controls in white on black with taller rows, and is registered
 * with a shared column layout for as long as it lives.
 */
package scanner;

import java.awt.Color;

import javax.swing.UIManager;

import jtable.basic.ColumnTableModel;
import jtable.row.JtsTableLayout;

import trader.common.ui.JtsEditableTable;

/**
* Scanner control table.
*/
public class ScannerControlTable extends JtsEditableTable
{
    private final JtsTableLayout m_layout;

    public ScannerControlTable(ColumnTableModel colModel, JtsTableLayout layout)
    {
        super(colModel, layout.getColumnModel());
        m_layout = layout;
        // Adds three pixels to the default row height.
        setRowHeight(getRowHeight() + 3);
        setForeground(Color.white);
        setBackground(Color.black);
        setSelectionForeground(Color.white);
        setSelectionBackground(Color.black);
        // The layout keeps this table until destroy removes it.
        m_layout.addTable(this);
        getTableHeader().setBackground(
            UIManager.getColor("TableHeader.customTableHeaderBackground"));
    }


    @Override
    public void destroy()
    {
        // Unregisters the table from the layout before the base class cleanup runs.
        m_layout.removeTable(this);
        super.destroy();
    }
}
