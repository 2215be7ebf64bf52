/*
 * A config page tagged TIME_SALES_DISPLAY showing a TimeSalesDisplayPanel. Load copies the
 * time-and-sales display config into it and save copies it back; reset changes nothing.
 */
package chart.settings;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;

public class TimeSalesDisplayPage extends ConfigPage {

	public TimeSalesDisplayPage( TimeSalesConfig config) {
		super(TagConstants.TIME_SALES_DISPLAY);
		timeSalesConfig = config;
	}

	@Override
	public JComponent createComponent(IContentProvider descriptors) {
		// The panel is created without any config; loadValues fills it from getDisplayConfig.
		return new TimeSalesDisplayPanel();
	}

	@Override
	public void loadValues(JComponent panel) {
		((TimeSalesDisplayPanel) panel).load( timeSalesConfig.getDisplayConfig());
	}

	@Override
	public void resetValues(JComponent panel) {
		// nothing to do
	}

	@Override
	public void saveValues(JComponent panel) throws ActionException {
		((TimeSalesDisplayPanel) panel).save( timeSalesConfig.getDisplayConfig());
	}

	private TimeSalesConfig timeSalesConfig;
}
