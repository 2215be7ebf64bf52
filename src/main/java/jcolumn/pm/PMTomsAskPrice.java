/*
 * Defines the Toms ask price column (column id 84, tip id 1184). The price comes from the snapshot
 * contract's PM quote data, queried with the row's live contract. The text color comes from
 * PMCompetitiveAsk.getAskColor, so it matches the competitive ask column.
 */
package jcolumn.pm;

import feature.pm.PMQuoteData;

import java.awt.Color;
import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

public class PMTomsAskPrice extends AbstractPMColumn {

	public PMTomsAskPrice() {
		super( 84, 1184);
	}

	@Override public void init( AppContext appContext, Layout layout, int id) {

		// The fixed id 84 is used in place of the argument.
		super.init( appContext, layout, 84);
		m_header = Language.getString( "Parm_Toms_Ask_Price");
		applyTomsBondTip();
	}

	@Override public Object getValue( RowContext context) {

		int pmFlag = AbstractPMColumn.pmFlag;
		Contract2 contract = context.getSnapshot();
		// When pmFlag is zero, a row without a snapshot or PM quote data returns null.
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
		return quoteData.getTomsAskPrice( context.getContract() );
	}
	
	@Override public void renderCell( RowContext context, boolean sel, Component cell) {
		// The color is read before base rendering and applied after it; getAskColor may flip
		// AppFlags.toggled when pmFlag is nonzero.
		Color askColor = PMCompetitiveAsk.getAskColor(context);
		super.renderCell( context, sel, cell);

		if (askColor != null) {
			cell.setForeground( askColor);
		}
	}

}
