/*
 * Popup handler for the option chain table that decides which column a right-click refers to. It
 * maps the mouse point to a view column, converts that to a model index and looks up the column
 * definition through the owning chain panel. A click at or above the first row's height yields no
 * column unless that column is a SimpleDescriptionColumn. No order column is ever reported.
 */
package trader.option.gui;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import jcolumn.Column;

import pelbetec.selection.Context;

import jclient.popup.TablePopupMenu;

import trader.common.data.table.TableModel2;

class ChainPopupHandler extends TablePopupMenu {

	final OptionChainPanel owner;

	ChainPopupHandler(OptionChainPanel owner, TableModel2 basicTableModel, JMenuItem menuItem, Context app)
	{
		super(basicTableModel, menuItem, app);
		this.owner = owner;
	}

	@Override
	protected Column getTickerColumn(MouseEvent event)
	{
        int y = event.getY();
        int col = OptionChainPanel.accessChainTable(this.owner).columnAtPoint(event.getPoint());
        int header = OptionChainPanel.accessChainTable(this.owner).getRowHeight(-1);
        // The view index is converted because the user can reorder columns, so view and model
        // positions can differ.
        int colModel = OptionChainPanel.accessChainTable(this.owner).convertColumnIndexToModel(col);
        Column tickerColumn = OptionChainPanel.accessTableModel(this.owner).getColumnInfo(colModel).getDefinition();

        // within the first row only the ticker column gets a popup
        if( !( tickerColumn instanceof SimpleDescriptionColumn ) && y <= header)
        	return( null);

        return( tickerColumn);
    }

	@Override
	protected Column getOrderColumn(MouseEvent event)
	{
        // Always null, so this table never offers order popups.
        return( null );
    }

}
