/*
 * Defines the theta column with build flag 41 and title 1410, pale mint colors, the theta text
 * source, and a localized header and tooltip.
 */
package jcolumn.greeks;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import jutils.Colors;

import obtator.jutils.AppFlags;

public class GreekThetaColumn extends GreekTickerColumn {

	private static final GreekTextSource thetaSource = new ThetaTextSource();
	
	public GreekThetaColumn() {
		super( 41, 1410);
		m_fg = Colors.BLACK_ALT;
		m_bg = Colors.MINT_PALE;
	}

	/** initializes the column with its greek text source, title and tooltip */
	@Override
    public void init( AppContext appContext, Layout layout, int colPos) {
		boolean isPortColumn = invertFlag;
		super.initGreeks( appContext, layout, 41, thetaSource); 
		m_header = Language.get( "Theta");
		m_toolTip = Language.get( "Theta_Tip");
		// When the global invertSign is on, the static invertFlag, which all greek columns share,
		// becomes the opposite of its value before init.
		if( AppFlags.invertSign ) {
			invertFlag = !isPortColumn;
		}
	}

    @Override
	public FeatureRule getFeatureRule() {
	    return FeatureCatalog.GreekThetaColumn;
	}
}
