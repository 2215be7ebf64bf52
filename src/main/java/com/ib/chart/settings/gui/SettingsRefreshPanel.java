package com.ib.chart.settings.gui;

import javax.swing.JPanel;

public class SettingsRefreshPanel extends JPanel {

	/**
	 * Lays the panel out again and repaints it, after its content changed.
	 */
	static void refresh(SettingsRefreshPanel panel) {
		panel.revalidate();
		panel.repaint();
	}
}
