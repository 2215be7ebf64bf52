/*
 * Table popup for a CustomTable that uses the account selector's menu item as its header item and
 * takes the clicked ticker and order columns from the table. It registers the table header with
 * TraverseUtils.TABLE_HEADER; the casts hold because the constructor accepts only a CustomTable.
 */
package jclient.popup;

import java.awt.event.MouseEvent;

import jclient.CustomTable;

import jcolumn.Column;

import trader.action.AccountSelector;

import obtator.trader.common.traverse.TraverseUtils;

public class TickerPopupMenu extends TablePopupMenu {

    public TickerPopupMenu(CustomTable table, AccountSelector accountSelector) {
        super(table, accountSelector.getMenuItem(), table.getContext());
        register(table.getTableHeader(), TraverseUtils.TABLE_HEADER);
    }

    @Override
    protected Column getTickerColumn(MouseEvent popupEvent) {
        return ((CustomTable) getTable()).getClickedTickerColumn(popupEvent);
    }

    @Override
    protected Column getOrderColumn(MouseEvent popupEvent) {
        return ((CustomTable) getTable()).getClickedOrderColumn(popupEvent);
    }

}
