/*
 * Shows each account's position, NLV, DLV and percent in a table, with a DLV-per-contract figure
 * under it and a Close button. The constructor builds the column list, an AccountTableModel that
 * gets its rows from AccountRowsBuilder, and the layout. Later, refresh swaps in freshly built
 * rows and a new figure. Both paths read the static PositionRow.updateCount. The constructor sizes
 * and places the window only while that count is zero and flips AppFlags.active otherwise, and
 * refresh raises the count while AppFlags.active is set.
 */
package jcolumn.quantity.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnList;
import jtable.basic.RowContext;
import jtable.basic.ColumnTableModel;
import jtable.basic.IndexedList;

import veldaren.BaseDialog;

import jutils.StringUtils;

import trader.common.SwingUtils;

import trader.common.tag.DescriptionTag;

import trader.workspace.predefined.ScreenLocator;

import obtator.jutils.AppFlags;

import jcolumn.quantity.AccountQuantities;

public class AccountInfoDialog extends BaseDialog
{
    /**
     * The array order is the on-screen column order; every column casts its row to PositionRow, so
     * only rows from AccountRowsBuilder fit.
     */
    private static final NonEditableColumn[] COLUMNS = new NonEditableColumn[] {
        AccountColumn.INSTANCE,
        PositionColumn.INSTANCE,
        DLVColumn.INSTANCE,
        NLVColumn.INSTANCE,
        PercentColumn.INSTANCE,
    };
    private final ColumnTableModel table;

    public void hideWindow()
    {
        setVisible(false);
    }

    public void showWindow()
    {
        setVisible(true);
    }

    private final RowContext grid;
    private final JLabel totalLabel;
    private final JButton closeButton = new JButton(Language.get("Close"));

    public AccountInfoDialog(AccountQuantities quantities, double dlvPerContract, JFrame parent) {
        super(parent, Language.get("FA_Account_info"), false);

        final ColumnList cols = new ColumnList();
        cols.addColumns(COLUMNS);
        // The model keeps quantities for its own createRows, while refresh hands its argument
        // straight to the builder.
        table = new AccountTableModel(this, cols, quantities);
        grid = new RowContext(table, cols.getColumnModel());
        final JScrollPane scroller = new JScrollPane(grid);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(closeButton);
        closeButton.addActionListener(new CloseButtonListener(this));

        {
            final JPanel north = SwingUtils.createPanel(2);
            totalLabel = new JLabel();
            north.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 10));
            north.add(new JLabel(new DescriptionTag("DLV_per_contract").withSuffix(":")));
            north.add(SwingUtils.createSpacer());
            north.add(totalLabel);
            totalLabel.setText(StringUtils.formatAmount(dlvPerContract));

            final JPanel outer = new JPanel(new BorderLayout());
            {
                final JPanel inner = new JPanel(new BorderLayout());
                inner.add(scroller, BorderLayout.CENTER);
                // The table fills the centre with the DLV line below it, and the button row goes
                // under both in the outer panel.
                inner.add(north, BorderLayout.SOUTH);
                outer.add(inner, BorderLayout.CENTER);
            }
            outer.add(buttonPanel, BorderLayout.SOUTH);
            getContentPane().add(outer);
        }
        if (PositionRow.updateCount == 0)
        {
            if (parent != null)
            {
                // keep the dialog no taller than the screen the parent is on
                final Rectangle screenBounds = ScreenLocator.getInstance().findScreen(parent.getBounds()).getUsableBounds();
                // Setting the capped preferred size before pack makes pack use it; the width stays
                // as computed.
                final Dimension prefDim = getPreferredSize();
                if (PositionRow.updateCount == 0)
                {
                    if (prefDim.height > screenBounds.height)
                    {
                        setPreferredSize(new Dimension(prefDim.width, screenBounds.height));
                    }
                    pack();
                    StringUtils.positionWindow(this);
                }
            }
            else
            {
                // With no parent there is no screen to measure, so the dialog packs at its full
                // preferred size.
                pack();
                StringUtils.positionWindow(this);
            }
        }
        if (PositionRow.updateCount != 0)
        {
            // Once the count is nonzero, the global flag is toggled and no sizing or positioning
            // is done.
            AppFlags.active = !AppFlags.active;
        }
    }

    public void refresh(AccountQuantities quantities, double dlvPerContract)
    {
        final int count = PositionRow.updateCount;
        // The count is read before the rebuild, and the old rows are cleared before the new list
        // is set.
        final IndexedList rows = AccountRowsBuilder.buildRows(quantities);
        table.clearRows();
        table.setRows(rows);
        totalLabel.setText(StringUtils.formatAmount(dlvPerContract));

        // At count zero a visible window keeps its size and only a hidden one is packed; with a
        // nonzero count it is repacked on every refresh.
        if (count == 0)
        {
            if (!isVisible())
            {
                pack();
            }
        }
        else
        {
            pack();
        }

        // Each refresh made while the flag is set adds one, which moves later constructor, refresh
        // and buildRows calls onto their nonzero paths.
        if (AppFlags.active)
        {
           PositionRow.updateCount++;
        }
    }
}
