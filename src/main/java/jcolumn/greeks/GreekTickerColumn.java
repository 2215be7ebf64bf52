/*
 * Base for greek columns: subclasses call initGreeks to run the ticker column's init and attach a
 * text source, which getValue then asks for ticker or position text by row type and the shared
 * invertFlag.
 */
package jcolumn.greeks;

import jclient.AppContext;
import jclient.GreekColumn;
import jclient.QuoteRow;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import jtable.basic.IColumn.CellColoringRule;

/** shows greek values */
public abstract class GreekTickerColumn extends TickerColumn implements GreekColumn {


    	
	@Override
    public CellColoringRule getCellColoringRule( Object value) {
		return CellColoringRule.BG_PROTECTED;
	}


	private transient GreekTextSource greekSource;
	public static boolean invertFlag;

	public GreekTickerColumn( int buildFlags, int title) {
		super( buildFlags, title, BuildFlags.TICKER);
		m_alignment = 4;
		m_width = 40;
	}


	public void initGreeks( AppContext appContext, Layout layout, int colPos, GreekTextSource gSource) {
		super.init( appContext, layout, colPos);
		greekSource = gSource;
	}

	
	@Override
	public Object getValue(RowContext row) {
		boolean isInvert = invertFlag;
		// The source is null until initGreeks has run, so an uninitialized column shows nothing.
		if( row.contract() == null || greekSource == null) {
			return null;
		}
		boolean isQuote = row instanceof QuoteRow;
		if( !isInvert) {
			if( !isQuote) {
				return greekSource.getTickerText( row.contract());
			}
			// quote rows show position greeks only when their contract has them
			isQuote = row.contract().hasPositionGreeks();
		}
		// Example: with invertFlag set, any QuoteRow gets position text; with it unset, a QuoteRow
		// without position greeks falls back to ticker text.
		return isQuote ? greekSource.getPositionText( (QuoteRow)row) :
			greekSource.getTickerText( row.contract());
	}

}
