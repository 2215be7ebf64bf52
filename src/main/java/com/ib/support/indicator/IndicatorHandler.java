package com.ib.support.indicator;

import javax.swing.JComponent;

import belvalio.chart.TwsIndicatorSettings;

/**
 * Adapts the indicator editor to one kind of indicator.
 */
public interface IndicatorHandler {

	/** Prepares the editor for a new indicator. */
	void attach(IndicatorEditor editor);

	/** Prepares the editor for an indicator with stored settings. */
	void load(TwsIndicatorSettings settings, IndicatorEditor editor);

	String getTitle();

	/** A component the editor shows below its own parts, or null. */
	JComponent getExtraComponent();

	/**
	 * Whether the settings the editor applied can be kept; with showErrors the handler tells the
	 * user what is wrong.
	 */
	boolean validate(TwsIndicatorSettings settings, boolean showErrors);
}
