/*
 * Defines the competitive ask column (column id 91, tip id 1191) for the PM quote window. getValue
 * follows the same snapshot-then-quote-data path as the bond columns. renderCell colors the text
 * with the ask color from the row's contract quote data. getAskColor is public and static, so the
 * Toms ask columns reuse it and their colors match this column.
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

public class PMCompetitiveAsk extends AbstractPMColumn {

	/**
	 * Transient and created lazily on the first sort, then reused.
	 */
	private transient AskComparator askSorter;

	
	public PMCompetitiveAsk() {
		super( 91, 1191);
	}

	@Override public void init( AppContext appContext, Layout layout, int id) {

		super.init( appContext, layout, 91);
		m_header = Language.getString( "Parm_Competitive_Ask");
		applyTomsBondTip();
	}

	@Override public Comparator getComparator( SortContext context) {
        // lazy construction
		AskComparator sorter = this.askSorter;
		// With pmFlag zero, the comparator is created once from the first context and returned on
		// every later call.
		if (AbstractPMColumn.pmFlag == 0) {
		    if ( sorter == null) {
		        this.askSorter = new AskComparator( context);
		    }
		    sorter = this.askSorter;
		}
		return sorter; 
	}
	
	@Override public Object getValue( RowContext context) {
		
		int pmFlag = AbstractPMColumn.pmFlag;
		Contract2 contract = context.getSnapshot();
		// While pmFlag is zero, a row with no snapshot or no PM quote data returns null.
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
		return quoteData.getCompetitiveAsk( context.getContract() );
	}

	@Override public void renderCell( RowContext context, boolean sel, Component cell) {
		// The color is fetched before super.renderCell and applied after it, so the quote data
		// color overrides the base foreground. A null color keeps the base foreground.
		Color askColor = getAskColor(context);
		super.renderCell( context, sel, cell);

		if (askColor != null) {
			cell.setForeground( askColor);
		}
	}

	/**
	 * Reads quote data from the row's live contract, not the snapshot that getValue uses. With
	 * pmFlag zero, a missing contract or missing quote data gives a null color. A nonzero pmFlag
	 * flips the shared AppFlags.toggled on each call, which getBidColor reads.
	 */
	public static Color getAskColor(RowContext context) {
		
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
		Color askColor;
		if (pmFlag == 0) {
			if (quoteData == null) {
				askColor = null;
			}
			else {
				askColor = quoteData.getAskColor();
			}
		}
		else {
			askColor = quoteData.getAskColor();
		}
		
		if (pmFlag != 0) {
			AppFlags.toggled = !AppFlags.toggled;
		}
		return askColor;
	}
	
	
}
