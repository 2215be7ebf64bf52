/*
 * Replaces the standard ConfigPanel content with a single What-To-Show choice: the inherited
 * content panel is emptied and hidden, and a label, a gap and a WhatToShowCombo are laid out in
 * one left-aligned row. applyDefault reloads the combo and selects the config's current value, and
 * saveSelection writes the chosen item back to the same ChartWindowConfig.
 */
package com.ib.chart.timesales;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import solleza.settings.WhatToShow;

import chart.settings.ChartWindowConfig;

import trader.action.ActionException;
import trader.common.SwingUtils;
import trader.common.tag.TagLabel;
import trader.configuration.data.ConfigPanel;

public class TimeSalesConfigPanel extends ConfigPanel {
	private final ChartWindowConfig config;
	private final WhatToShowCombo whatToShowBox;
	private final JLabel label = new TagLabel("What_To_Show");

	public TimeSalesConfigPanel(ChartWindowConfig config) {
		super(config, false);
		getContentPanel().removeAll();
		getContentPanel().setVisible(false);
		this.config = config;
		// The combo receives this panel before construction finishes; it keeps it as owner and
		// finds itself again through getWhatToShowBox.
		this.whatToShowBox = new WhatToShowCombo(this, config);
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel flowpanel = new JPanel();
		flowpanel.setLayout(new BoxLayout(flowpanel, BoxLayout.X_AXIS));
		flowpanel.add(this.label);
		flowpanel.add(SwingUtils.createGap());
		flowpanel.add(this.whatToShowBox);
		this.add(flowpanel);
	}

	public void applyDefault() {
		whatToShowBox.applyWhatToShow();
	}

	public void saveSelection() throws ActionException {
		// The cast expects the selected item to be a WhatToShow; the config changes only when this
		// method is called.
		config.setWhatToShow((WhatToShow) whatToShowBox.getSelectedItem());
	}

	static WhatToShowCombo getWhatToShowBox(TimeSalesConfigPanel panel) {
		return panel.whatToShowBox;
	}
}
