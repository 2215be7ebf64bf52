package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

public class ChartSettingsEditor {
	private final List<ActionListener> applyListeners = new ArrayList<ActionListener>();

	/**
	 * The apply button was pressed: every registered apply listener is told, in order.
	 */
	static void onApply(ChartSettingsEditor editor) {
		ActionEvent event = new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, "Apply");
		for (ActionListener listener : new ArrayList<ActionListener>(editor.applyListeners)) {
			listener.actionPerformed(event);
		}
	}
}
