/*
 * A config page tagged TIME_SALES_OPTIONS. It maps three boolean options of the time-and-sales
 * config onto the three check boxes of a DisplayOptionsPanel: load copies the config to the boxes,
 * save copies the boxes back, and reset does nothing.
 */
package chart.settings;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;

public class TimeSalesOptionsPage extends ConfigPage {

	public TimeSalesOptionsPage( TimeSalesConfig config) {
		super(TagConstants.TIME_SALES_OPTIONS);
		timeSalesConfig = config;
	}

	@Override
	public JComponent createComponent(IContentProvider descriptors) {
		return new DisplayOptionsPanel();
	}

	@Override
	public void loadValues(JComponent panel) {
		DisplayOptionsPanel options = (DisplayOptionsPanel) panel;
		// The pairing is by position: first box with option 1, second with option 2, third with
		// option 3. saveValues uses the same pairing.
		options.firstCheckBox().setSelected(timeSalesConfig.isOption1());
		options.secondCheckBox().setSelected(timeSalesConfig.isOption2());
		options.thirdCheckBox().setSelected(timeSalesConfig.isOption3());
	}

	@Override
	public void resetValues(JComponent panel) {
		// nothing to do
	}

	@Override
	public void saveValues(JComponent panel) throws ActionException {
		DisplayOptionsPanel options = (DisplayOptionsPanel) panel;
		// Each value is written straight into the shared config as its box is read; nothing is
		// staged.
		timeSalesConfig.setOption1( options.firstCheckBox().isSelected());
		timeSalesConfig.setOption2( options.secondCheckBox().isSelected());
		timeSalesConfig.setOption3( options.thirdCheckBox().isSelected());
	}

	private TimeSalesConfig timeSalesConfig;
}
