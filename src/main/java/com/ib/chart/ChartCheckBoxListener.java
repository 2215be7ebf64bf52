/*
 * Copies the options panel's checkbox state into the host's ChartWindowConfig as the attached flag
 * each time the checkbox fires an action event.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import chart.settings.ChartWindowConfig;

class ChartCheckBoxListener implements ActionListener {

	ChartCheckBoxListener(ChartOptionsPanel wrapper, ChartWindow chartWindow) {
        this.panel = wrapper;
        this.chartWindow = chartWindow;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ChartWindowConfig cfg = panel.host.getConfig();
        boolean attach = ChartOptionsPanel.getCheckBox(panel).isSelected();
        
		// Under mode 0 the selection is inverted, so a checked box stores attached as false and an
		// unchecked box stores true.
		if (0 == ChartWindow.mode)
			attach = !attach;

		cfg.setAttached(attach);
    }
	
	private final ChartOptionsPanel panel;
	private final ChartWindow chartWindow;

}
