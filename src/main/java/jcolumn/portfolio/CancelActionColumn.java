/*
 * Action column whose cell shows the cancel-action text in yellow on deep red; a click, when
 * PortfolioFlags.canCancel allows it, asks the row's portfolio handler to cancel investment
 * orders.
 */
package jcolumn.portfolio;

import java.awt.Color;
import java.awt.event.MouseEvent;

import jclient.AppContext;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.Layout;

import jtable.basic.ColumnTableModel;

import jutils.Colors;

import portfolio.PortfolioFlags;
import portfolio.PortfolioPanelHandler;

import trader.common.tag.TagConstants;

public class CancelActionColumn extends TransferActionColumn {
	private static final Color highlightForeground = Color.YELLOW;
	private static final Color highlightBackground = Colors.RED_DEEP;

	@Override protected boolean isTransferable(RowContext row) {
		// Returns true for every row.
		return true;
	}
    public CancelActionColumn() {
        super( 951, 2103, ColumnTypes.NullType);
        setWidth(55);
    }

    @Override public void init( AppContext appContext, Layout layout, int id) {
        super.init( appContext, layout, getId() );
		// Header and tooltip are blank; the cell shows only the text set below.
		m_header = "";
		m_toolTip = "";
		m_fg = highlightForeground;
		m_bg = highlightBackground;
        setText( TagConstants.CANCEL_ACTION.text() );
    }

    /** Capture event and notify panel handler. */
	@Override public void onMouseClicked( ColumnTableModel model, Object rowObj, MouseEvent e) {
        RowContext ctx = (RowContext)rowObj;
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            // With COLUMN_GUARD 0, a click on a row that canCancel rejects does nothing.
            if( !PortfolioFlags.canCancel( ctx) ) return;
        }
    	// If the table row is not a PortfolioHost and COLUMN_GUARD is 0, getPortfolio gives a
    	// NullPortfolioPanelHandler, so the call below still has a target.
    	PortfolioPanelHandler portfolio = AbstractTransferColumn.getPortfolio( ctx.getTableRow() );
    	portfolio.onCancelInvestmentOrdersMulti();
    }
}
