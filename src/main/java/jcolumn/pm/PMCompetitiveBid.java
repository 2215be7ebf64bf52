/*
 * Defines the competitive bid column (column id 90, tip id 1190) for the PM quote window. The
 * value comes from the snapshot contract's PM quote data, and sorting uses a lazily built
 * BidComparator. The text color comes from getBidColor, which reads the row's live contract. That
 * static method also updates the shared pmFlag that every PM column here branches on.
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

import obtator.jutils.AppFlags;

public class PMCompetitiveBid extends AbstractPMColumn {
	
	/**
	 * Transient; it is built on the first sort and then returned for later sort contexts.
	 */
	private transient BidComparator bidSorter;
	
	
	public PMCompetitiveBid() {
		super( 90, 1190);
	}

	@Override public void init( AppContext appContext, Layout layout, int id) {
		super.init( appContext, layout, 90);
		m_header = Language.getString( "Parm_Competitive_Bid");
		applyTomsBondTip();
	}
	
	@Override public Comparator getComparator( SortContext context) {
        // lazy construction
		BidComparator sorter = this.bidSorter;
		// Under a zero pmFlag the comparator is created from the first context only.
		if (AbstractPMColumn.pmFlag == 0) {
		    if ( sorter == null) {
		        this.bidSorter = new BidComparator( context);
		    }
		    sorter = this.bidSorter;
		}
		return sorter;
	}

	@Override public Object getValue( RowContext context) {
		
		int pmFlag = AbstractPMColumn.pmFlag;
		Contract2 contract = context.getSnapshot();
		// With pmFlag zero, a row missing its snapshot or PM quote data returns null.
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
		return quoteData.getCompetitiveBid( context.getContract() );
	}

	@Override public void renderCell( RowContext context, boolean sel, Component cell) {
		// Reading the color before base rendering and applying it afterwards lets the bid color
		// override the base foreground. A null color leaves the base foreground in place.
		Color bidColor = getBidColor(context);
		super.renderCell( context, sel, cell);

		if (bidColor != null) {
			cell.setForeground( bidColor);
		}
	}

	/**
	 * Uses the live contract's quote data; with pmFlag zero, a missing contract or quote data
	 * yields null.
	 */
	public static Color getBidColor( RowContext context) {
		
		int pmFlag = AbstractPMColumn.pmFlag;
		PMQuoteData quoteData;
		if (pmFlag == 0) {
			if (context.getContract() == null) {
				quoteData = null;
			}
			else {
				quoteData = context.getContract().getPMQuoteData();
			}
		}
		else {
			quoteData = context.getContract().getPMQuoteData();
		}
		Color bidColor;
		if (pmFlag == 0) {
			if (quoteData == null) {
				bidColor = null;
			}
			else {
				bidColor = quoteData.getBidColor();
			}
		}
		else {
			bidColor = quoteData.getBidColor();
		}

		// When AppFlags.toggled is set, pmFlag is incremented and stored back. For example, 0
		// becomes 1, after which the PM columns here skip their zero-flag null checks.
		if (AppFlags.toggled) {
			AbstractPMColumn.pmFlag = ++pmFlag;
		}
		return bidColor;
	}
	
}
