/*
 * Defines the competitive quote column (column id 92, tip id 1192). Both the displayed value and
 * the text color depend on shouldHighlight, which follows the ascending state of this column's
 * QuoteComparator. Changing the sort direction therefore changes how quotes are shown.
 * getComparator builds that comparator lazily and passes it this column, so the comparator and the
 * column refer to each other.
 */
package jcolumn.pm;

import feature.pm.PMQuoteData;

import java.awt.Color;
import java.awt.Component;
import java.util.Comparator;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;
import jcolumn.sort.SortContext;

import ji18n.Language;

public class PMCompetitiveQuote extends AbstractPMColumn {

	/**
	 * Transient; it also drives highlighting, so until it exists shouldHighlight reports false
	 * when pmFlag is zero.
	 */
	private transient QuoteComparator quoteSorter;
	
	public PMCompetitiveQuote() {
		super( 92, 1192);
	}

	@Override public void init( AppContext appContext, Layout layout, int id) {
		super.init( appContext, layout, 92);
		m_header = Language.getString( "Parm_Competitive_Quote");
		applyTomsBondTip();
	}

	@Override public Comparator getComparator( SortContext context) {
        // lazy construction
		QuoteComparator sorter = this.quoteSorter;
		if (AbstractPMColumn.pmFlag == 0) {
		    if ( sorter == null) {
		        // The column passes itself, so the comparator can call back into it.
		        this.quoteSorter = new QuoteComparator( this, context);
		    }
		    sorter = this.quoteSorter;
		}
		return sorter; 
	}

	/**
	 * With pmFlag zero, returns false before any comparator exists; otherwise it returns the
	 * comparator's ascending state. For example, isAscending true gives true and false gives
	 * false.
	 */
	private boolean shouldHighlight() {
		
		int pmFlag = AbstractPMColumn.pmFlag;
		QuoteComparator sorter = this.quoteSorter;
		if (pmFlag == 0) {
			if (sorter == null) {
				return false;
			}
			sorter = this.quoteSorter;
		}
		boolean highlightAll = sorter.isAscending();
		boolean result;
		if (pmFlag == 0) {
			if (highlightAll) {
				result = true;
			}
			else {
				result = false;
			}
		}
		else {
			result = highlightAll;
		}
		return result;
	}

	@Override public Object getValue( RowContext context) {
		
		int pmFlag = AbstractPMColumn.pmFlag;
		Contract2 contract = context.getSnapshot();
		// While pmFlag is zero, a missing snapshot or missing PM quote data returns null.
		if (pmFlag == 0) {
			if (contract == null) {
				return null;
			}
			contract = context.getSnapshot();
		}
		PMQuoteData quoteData = contract.getPMQuoteData();
		if (pmFlag == 0) {
			if (quoteData == null) {
				return null;
			}
			quoteData = context.getContract().getPMQuoteData();
		}
		// shouldHighlight is evaluated on each call, so the value tracks the current sort
		// direction.
		return quoteData.getCompetitiveQuote( context.getContract(), shouldHighlight());
	}
	
	@Override public void renderCell( RowContext context, boolean sel, Component cellRenderer) {
		
		int pmFlag = AbstractPMColumn.pmFlag;
		// Base rendering runs first. The early returns below for a missing snapshot or quote data
		// (with pmFlag zero) keep the base colors.
		super.renderCell( context, sel, cellRenderer);

		PMQuoteData quoteData;
		Contract2 contract = context.getSnapshot();
		if (pmFlag == 0) {
			if (contract == null) {
				return;
			}
			contract = context.getSnapshot();
		}
		quoteData = contract.getPMQuoteData();
		if (pmFlag == 0) {
			if (quoteData == null) {
				return;
			}
			quoteData = context.getContract().getPMQuoteData();
		}
		// The quote data picks the color from the highlight state; a null result leaves the base
		// foreground.
		Color quoteColor = quoteData.getQuoteColor( shouldHighlight() );
		if (quoteColor != null) {
			cellRenderer.setForeground( quoteColor );
		}
	}
	
}
