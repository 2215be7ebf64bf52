package com.ib.chart.settings.gui;

public interface SettingsTable {
	/** Opens the editor of the selected row. */
	void editSelected();

	static void edit(SettingsTable table) {
		table.editSelected();
	}
}
