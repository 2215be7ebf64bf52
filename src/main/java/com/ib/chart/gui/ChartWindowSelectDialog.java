/*
 * Lets the user pick one chart window from a set through a single combo in a dialog. selectWindow
 * builds the dialog, shows it, and returns the window that onOk captured, or null when the dialog
 * was not approved.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindow;

import java.awt.Dimension;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jclient.AppContext;

import ji18n.Language;

import jutils.OkCancelDialog;

public class ChartWindowSelectDialog extends OkCancelDialog {
	private static final int WIDTH = 450;
	/**
	 * Localized once, when the class is loaded.
	 */
	private static final String TITLE = Language.a("Select_Chart_Window");
	private static final TitledBorder BORDER = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), null);

	private final JComboBox windowCombo = new JComboBox(); // ChartWindow
	private ChartWindow selectedWindow;

	private ChartWindow getSelectedWindow() {
		return this.selectedWindow;
	}

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	/**
	 * @param windows {@link Set}&lt;{@link ChartWindow}&gt;
	 */
	public static ChartWindow selectWindow(JFrame owner, Set windows) {
		ChartWindowSelectDialog dialog = new ChartWindowSelectDialog(owner, windows);
		dialog.show();
		// An approved dialog over an empty set also yields null, since the combo then has no
		// selected item for onOk to capture.
		if (!dialog.isApproved()) {
			return null;
		} else {
			return dialog.getSelectedWindow();
		}
	}

	private ChartWindowSelectDialog(JFrame owner, Set windows) {
		super(owner, true);

		// Items keep the set's iteration order; any element that is not a ChartWindow fails this
		// cast.
		for (ChartWindow window : (Set<ChartWindow>) windows) {
			this.windowCombo.addItem(window);
		}
		this.buildUi();
	}

	private void buildUi() {
		JPanel panel = new JPanel();

		Dimension size = new Dimension(WIDTH, (int) this.windowCombo.getPreferredSize().getHeight());
		this.windowCombo.setMaximumSize(size);
		this.windowCombo.setPreferredSize(size);

		// The first window is preselected so that OK returns a window without any user choice; an
		// empty set skips this.
		if (this.windowCombo.getItemCount() > 0) {
			this.windowCombo.setSelectedIndex(0);
		}
		panel.add(this.windowCombo);

		panel.setBorder(BORDER);

		// Set the dialog title
		this.setDialogTitle(getClient().formatTitle(TITLE));

		// Add to content pane
		this.setContent(panel);
		this.pack();
		this.placeOnScreen();
	}

	@Override
	public boolean onOk() {
		this.selectedWindow = (ChartWindow) this.windowCombo.getSelectedItem();
		return true;
	}
}
