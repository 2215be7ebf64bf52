package scanner;

import java.awt.Component;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.AccountInfo;
import jclient.CustomTable;

public class ScannerPage extends AccountInfo implements ScanController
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

    /** How often (ms) the page's rows are painted again with their data; 0: only as the data changes. */
    private int updateInterval;
    private javax.swing.Timer updateTimer;

    public int getUpdateInterval()
    {
        return updateInterval;
    }

    public void setUpdateInterval(int updateInterval)
    {
        this.updateInterval = updateInterval;
    }

    /** The page's timed updates start again at its interval. */
    public void restart()
    {
        if (updateTimer != null)
            updateTimer.stop();
        updateTimer = null;
        if (updateInterval > 0)
        {
            updateTimer = new javax.swing.Timer(updateInterval, new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    refresh();
                }
            });
            updateTimer.start();
        }
    }

    /** The page goes back to the interval given. */
    public void stop(int interval)
    {
        setUpdateInterval(interval);
        restart();
    }

    public void refresh()
    {
        fireTableDataChanged();
    }

    public void addRow(TitlePane p)
    {
        appendRow(p);
    }

    /** The row of the page that shows the contract; null when none does. */
    public TitlePane findRow(Contract contract)
    {
        for (java.util.Iterator it = getRows().iterator(); it.hasNext();)
        {
            Object row = it.next();
            if (row instanceof ScanRow && ((ScanRow) row).getContract2() != null
                && ((ScanRow) row).getContract2().getContractID() == contract.getContractID())
                return (TitlePane) row;
        }
        return null;
    }

    /** The contract's row takes the result (the page's rows are those it was given: a scan adds none). */
    public void updateRow(Contract contract, ScanResponse response)
    {
        ScanRow row = (ScanRow) findRow(contract);
        if (row != null)
            row.attachContract(contract, response);
    }

    public void clear()
    {
        clearRows();
    }

    /** The first row is selected. */
    public void select()
    {
        if (getTable() != null && getRowCount() > 0)
            getTable().setRowSelectionInterval(0, 0);
    }

    /** True while a row waits for its contract. */
    public boolean isLoading()
    {
        for (java.util.Iterator it = getRows().iterator(); it.hasNext();)
        {
            Object row = it.next();
            if (row instanceof ScanRow && ((ScanRow) row).getSnapshot() == null)
                return true;
        }
        return false;
    }

    /** The rows leave their contracts and the page. */
    public void reset()
    {
        for (java.util.Iterator it = new java.util.ArrayList(getRows()).iterator(); it.hasNext();)
        {
            Object row = it.next();
            if (row instanceof ScanRow)
                ((ScanRow) row).releaseEntry();
        }
        clearRows();
    }
}
