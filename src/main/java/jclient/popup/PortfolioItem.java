/*
 * A menu item whose click is handled by the positions page tag. Its update runs on each popup and
 * only sets whether the item is shown.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import jclient.page.PageTag;

import jcolumn.Column;
import jcolumn.AbstractPositionColumn;

import trader.common.data.table.TableModel2;
import trader.common.tag.TagConstants;

/**
 * Opens the positions page; shown for position columns of a table.
 */
public class PortfolioItem extends JMenuItem {
    public PortfolioItem() {
        super(TagConstants.PORTFOLIO.getText());
        addActionListener(PageTag.POSITIONS);
    }

    public void update(TableModel2 table, Column column) {
        // The item stays hidden without a table, even for a position column.
        setVisible(table != null && column instanceof AbstractPositionColumn);
    }
}
