/*
 * Defines the gamma column with build flag 39 and title 1390, colored dark on pale mint, and
 * attaches the gamma text source with a localized header and tooltip.
 */
package jcolumn.greeks;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import jutils.Colors;

public class GreekGammaColumn extends GreekTickerColumn {

	private static final GreekTextSource gammaSource = new GammaTextSource();
	
	public GreekGammaColumn() {
		super( 39, 1390);
		// Gamma, vega and theta set this color pair, while delta keeps the parent's colors.
		m_fg = Colors.BLACK_ALT;
		m_bg = Colors.MINT_PALE;
	}

	/** initializes the column with its greek text source, title and tooltip */
	@Override
    public void init( AppContext appContext, Layout layout, int colPos) {
		super.initGreeks( appContext, layout, 39, gammaSource);
		m_header = Language.get( "Gamma");
		m_toolTip = Language.get( "Gamma_Tip");
	}

    @Override
	public FeatureRule getFeatureRule() {
	    return FeatureCatalog.GreekGammaColumn;
	}	
}
