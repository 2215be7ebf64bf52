/*
 * Defines the vega column with build flag 40 and title 1400, the same colors as gamma and theta,
 * and the vega text source with a localized header and tooltip.
 */
package jcolumn.greeks;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import jutils.Colors;

public class GreekVegaColumn extends GreekTickerColumn {

	private static final GreekTextSource vegaSource = new VegaTextSource();
	
	public GreekVegaColumn() {
		super( 40, 1400);
		m_fg = Colors.BLACK_ALT;
		m_bg = Colors.MINT_PALE;
	}

	/** initializes the column with its greek text source, title and tooltip */
	@Override
    public void init( AppContext appContext, Layout layout, int colPos) {
		// The text source is static, so every vega column shares one instance.
		super.initGreeks( appContext, layout, 40, vegaSource); 
		m_header = Language.get( "Vega");
		m_toolTip = Language.get( "Vega_Tip");
	}

    @Override
	public FeatureRule getFeatureRule() {
	    return FeatureCatalog.GreekVegaColumn;
	}
}
