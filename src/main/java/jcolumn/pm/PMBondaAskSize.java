/*
 * Defines the bond ask size column for the PM quote window (column id 89, tip id 1189). The size
 * comes from the snapshot contract's PM quote data, queried for the row's contract. Sorting shares
 * the AskComparator type with the ask price column, each column keeping its own lazily built
 * instance. Text is drawn in white.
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

public class PMBondaAskSize extends AbstractPMColumn {

    /**
     * Transient; it is created on the first sort and then returned for every later sort context.
     */
    private transient AskComparator askSizeSorter;

	public PMBondaAskSize() {
		super( 89, 1189);
	}

	@Override public void init( AppContext appContext, Layout layout, int id) {
		// The fixed id 89 is used in place of the id argument.
		super.init( appContext, layout, 89);
		m_header = Language.getString( "Parm_Bonda_Ask_Size");
		applyTomsBondTip();
	}

	@Override public Object getValue( RowContext context) {
		
		int pmFlag = AbstractPMColumn.pmFlag;
		Contract2 contract = context.getSnapshot();
		// With pmFlag zero, a missing snapshot or missing PM quote data returns null before any
		// getter is called.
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
		// The live contract from the row is passed, while the quote data itself came from the
		// snapshot.
		return quoteData.getBondaAskSize(context.getContract());
	}

	@Override public Comparator getComparator( SortContext context) {
        // lazy construction
		AskComparator sorter = this.askSizeSorter;
		if (AbstractPMColumn.pmFlag == 0) {
		    if ( sorter == null) {
		        this.askSizeSorter = new AskComparator( context);
		    }
		    sorter = this.askSizeSorter;
		}
		return sorter; 
	}

	@Override public void renderCell( RowContext context, boolean sel, Component cell) {
		super.renderCell( context, sel, cell);
		// The foreground is forced to white after base rendering, whatever the selection state.
		cell.setForeground( Color.WHITE);
	}

}
