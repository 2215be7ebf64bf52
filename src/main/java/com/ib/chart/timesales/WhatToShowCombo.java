/*
 * A settings combo tied to a TimeSalesConfigPanel and its ChartWindowConfig, refilled and
 * reselected on demand.
 */
package com.ib.chart.timesales;

import solleza.settings.SettingKeys;

import chart.settings.ChartWindowConfig;

import veldaren.SettingComboBox;

class WhatToShowCombo extends SettingComboBox {
	final TimeSalesConfigPanel owner;

	private final ChartWindowConfig config;

	WhatToShowCombo(TimeSalesConfigPanel owner, ChartWindowConfig config) {
		super();
		this.owner = owner;
		this.config = config;
	}

	public void applyWhatToShow() {
		// For a combo built by TimeSalesConfigPanel, the owner's accessor returns this same combo;
		// it is filled first, and only then is the config's value selected.
		TimeSalesConfigPanel.getWhatToShowBox(owner).populate(SettingKeys.WHAT_TO_SHOW, -1);
		setSelectedItem(config.getWhatToShow());
	}
}
