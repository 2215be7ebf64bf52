/*
 * Feature listener that, on any feature change, defers a layout refresh of its table through a
 * LayoutRefreshTask instead of refreshing inside the callback.
 */
package jalrotor.marketvalue;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

import jutils.StringUtils;

class SelectorRefreshListener implements FeatureListener {

	final MarketValueTable table;
	
	SelectorRefreshListener(MarketValueTable table) {
		this.table=table;
	}
	
	@Override
	public void featureChanged(FeatureChangeEvent event) {
		StringUtils.invokeLater(
				new LayoutRefreshTask(this));
	}
}
