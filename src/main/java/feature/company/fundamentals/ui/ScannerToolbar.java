package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

import belvalio.ScannerContent;

import jtable.basic.JtsTable;

import pelbetec.selection.SelectionSource;

/**
 * The scanner card's grid for one scanner content: its results table, the button that shows or
 * hides it in the window's border, and the panel the card lays out. No scan results come to the
 * card (see SimilarProductsRequest), so the table stays empty and offers no selection.
 */
public class ScannerToolbar
{
    private final ScannerController owner;
    private final ScannerContent content;
    private final JtsTable table = new JtsTable(new DefaultTableModel(), new DefaultTableColumnModel());
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton button = new JButton();

    public ScannerToolbar(ScannerController owner, ScannerContent content)
    {
        this.owner = owner;
        this.content = content;
        contentPanel.add(new JScrollPane(table), BorderLayout.CENTER);
        button.setText(content.getScanType() == null ? "" : content.getScanType().toString());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                setActive(!contentPanel.isVisible());
            }
        });
    }

    /** The grid of the results: this toolbar's table. */
    public ScannerToolbar getGrid()
    {
        return this;
    }

    public JtsTable getTable()
    {
        return table;
    }

    /** Shows or hides the results. */
    public void setActive(boolean active)
    {
        contentPanel.setVisible(active);
    }

    /** What the window's hotkeys act on in the grid: no rows, so no selection. */
    public SelectionSource getSelectionSource()
    {
        return SelectionSource.DEFAULT;
    }

    /** Leaves the window: the grid is hidden and its rows dropped. */
    public void detach(RootPaneContainer frame)
    {
        setActive(false);
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    public JButton getButton()
    {
        return button;
    }

    public JPanel getContentPanel()
    {
        return contentPanel;
    }
}
