/*
 * A custom futures table that can serve as a PageSource and has a row popup menu. The menu is
 * built once, from a selection provider tied to the main window's hotkeys and this table's
 * context.
 */
package feature.company.fundamentals.ui;

import java.awt.Point;

import jclient.AccountInfo;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.RowContext;
import jclient.SelectionMenu;

import jclient.page.PageSource;

import pelbetec.selection.TableSelectionProvider;

class FutureEfpTable extends CustomTable implements PageSource
{
    private final SelectionMenu m_popupMenu;

    FutureEfpTable(FuturesPanel futuresPanel, AccountInfo acctInfo)
    {
        super(acctInfo);

        TableSelectionProvider selectionProvider = new TableSelectionProvider(mainWin().getHotkeys(), getContext(), this);
        m_popupMenu = new SelectionMenu(hotkeyMgr(), selectionProvider);
    }

    /**
     * Left empty, so no drag and drop is set up for this table.
     */
    @Override protected void initDragAndDrop()
    {
    }

    @Override protected void handleRightClick(int r, Point p)
    {
        // The clicked row becomes the only selection before the popup opens. Rows without a
        // contract get no popup; for other rows, the main window's customizer adjusts the items
        // before the menu opens at the click point.
        setRowSelectionInterval(r, r);

        RowContext rowInfo = page().rowAt(r);
        Contract2 quote = rowInfo.getContract();

        if (quote != null)
        {
            mainWin().popupCustomizer().customize(rowInfo, getContext(), m_popupMenu.getMenuItems());

            m_popupMenu.show(this, quote, p);
        }
    }
}
