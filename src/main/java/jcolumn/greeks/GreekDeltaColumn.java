/*
 * Defines the delta column with build flag 38 and title 1380, the delta text source, and a
 * localized header and tooltip; it keeps its parent's colors.
 */
package jcolumn.greeks;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import obtator.jutils.AppFlags;

public class GreekDeltaColumn extends GreekTickerColumn {
	
	private static final GreekTextSource deltaSource = new DeltaTextSource();
	
	public GreekDeltaColumn() {
		super( 38, 1380);
	}

	/** initializes the column with its greek text source, title and tooltip */  
	@Override
    public void init( AppContext appContext, Layout layout, int colPos) {
		boolean isPortColumn = invertFlag;
		super.initGreeks( appContext, layout, 38, deltaSource);
		m_header = Language.get( "Delta");
		m_toolTip = Language.get( "Delta_Tip");
		// If the shared invertFlag was set, flip the global invertSign, so each such init toggles
		// it again.
		if( isPortColumn ) {
			AppFlags.invertSign = !AppFlags.invertSign;
		}
	}
	
    @Override
	public FeatureRule getFeatureRule() {
	    return FeatureCatalog.GreekDeltaColumn;
	}
}
