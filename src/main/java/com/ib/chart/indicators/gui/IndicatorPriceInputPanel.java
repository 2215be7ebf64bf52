/*
 * Panel with one price input combo whose selected index is stored as the graph's price input; the
 * row can be hidden by emptying the panel.
 */
package com.ib.chart.indicators.gui;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

import trader.alert.data.enums.IndicatorPriceInput;

public class IndicatorPriceInputPanel extends JPanel {
    private final JLabel inputLabel = new JLabel(Language.get("Input_Price"));
    private final JComboBox priceCombo = new JComboBox();
	public IndicatorPriceInputPanel(TwsGraphSettings graphSettings, boolean readOnly) {
		super(new GridLayout(0, 2, 5, 0));
        IndicatorPriceInput.fillCombo(priceCombo);
		// The stored index is preselected only when readOnly is false and settings exist;
		// otherwise the combo keeps whatever fillCombo selected.
		if (!readOnly && graphSettings != null) {
			priceCombo.setSelectedIndex(graphSettings.getPriceInput());
		}
		rebuildLayout(true);
	}

	/**
	 * The index is written even when the row is hidden.
	 */
	public void applyInputTo(TwsGraphSettings graphSettings) {
		graphSettings.setPriceInput(priceCombo.getSelectedIndex());
	}

	public void setInputEnabled(boolean enabled) {
		rebuildLayout(enabled);
	}

	/**
	 * Hiding removes both components; showing adds the label, then the combo.
	 */
	private void rebuildLayout(boolean showInput) {
		removeAll();
		if (!showInput) {
			return;
		}
		add(inputLabel);
		add(priceCombo);
	}
}
