package com.ib.chart.settings.gui;

import javax.swing.JDialog;

public class IndicatorDialog extends JDialog {

	/**
	 * Lays the dialog's content out again and repaints it, after its parameters changed.
	 */
	static void refresh(IndicatorDialog dialog) {
		dialog.getContentPane().validate();
		dialog.getContentPane().repaint();
	}
}
