package com.ib.chart.gui;

import index.IndexDataListener;
import index.IndexDataProcessor.STATUS;

import javax.swing.SwingUtilities;

import ji18n.Language;

import jutils.OkCancelDialog;

import trader.common.ButtonList;

/**
 * Modal index comparison dialog whose OK button waits until the index data loads.
 */
public class CompareIndexDialog extends OkCancelDialog implements IndexDataListener {
	private static final String TITLE = Language.a("Compare_to_index");

	private IndexComparisonsPage content;
	private final ChartModel chart;

	public static CompareIndexDialog open(ChartModel chart) {
		CompareIndexDialog dialog = new CompareIndexDialog(chart);
		dialog.setVisible(true);
		return dialog;
	}

	private CompareIndexDialog(ChartModel chart) {
		super(chart.getChart().getWindow(), true);
		this.chart = chart;

		// Create dialog content
		this.content = new IndexComparisonsPage(this, chart);

		// Lay out the panel
		this.setContent(this.content.getComponent());
		this.setTitle(TITLE);
		// Fixed size in pixels, with no call to pack.
		this.setSize(688, 336);
		this.setLocationRelativeTo(chart.getChart().getWindow());

		// Disable the OK button until the indexes are loaded
		this.getOkButton().setEnabled(false);

		// Start index initialization later on the event thread
		SwingUtilities.invokeLater(new IdRefreshTask(this));
	}

	@Override
	public ButtonList getExtraButtons() {
		return null;
	}

	@Override
	public boolean onOk() {
		this.content.refreshPanels();
		this.chart.onParameterChanged(); // Notify the model of the change
		return true;
	}

	public void onProgress(int percentComplete) {
		/* unused */ }

	public void onStatus(STATUS status, Object data) {
		// Enable OK button once index initialization succeeded
		this.getOkButton().setEnabled(status == STATUS.SUCCESS);
	}
}
