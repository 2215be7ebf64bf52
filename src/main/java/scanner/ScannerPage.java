package scanner;

import java.awt.Component;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.AccountInfo;
import jclient.CustomTable;

public class ScannerPage extends AccountInfo
{
    /** Room added to each column beyond its widest header or cell. */
    private static final int COLUMN_MARGIN = 6;

    public ScannerPage(Object layout, Object settings, boolean autoResize)
    {
        super(layout, settings, autoResize);
    }

    /**
     * Sizes every column of the page's table to its widest header or cell; does nothing while the
     * page has no table.
     */
    public void autoResizeColumns()
    {
        CustomTable table = getTable();
        if (table == null)
            return;
        for (int col = 0; col < table.getColumnCount(); col++)
        {
            TableColumn column = table.getColumnModel().getColumn(col);
            TableCellRenderer headerRenderer = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
                : table.getTableHeader() != null ? table.getTableHeader().getDefaultRenderer() : null;
            int width = 0;
            if (headerRenderer != null)
            {
                Component c = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
                width = c.getPreferredSize().width;
            }
            for (int row = 0; row < table.getRowCount(); row++)
            {
                Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            column.setPreferredWidth(width + COLUMN_MARGIN);
        }
    }
}
