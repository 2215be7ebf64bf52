package chart.settings;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class SettingsPanel {
	private JComponent dependentField;
	private JCheckBox enableBox;
	private JCheckBox chartBox;
	private JCheckBox timeSalesBox;

	static JComponent getDependentField( SettingsPanel panel) {
		return panel.dependentField;
	}

	static JCheckBox getEnableBox( SettingsPanel panel) {
		return panel.enableBox;
	}

	static JCheckBox getChartBox( SettingsPanel panel) {
		return panel.chartBox;
	}

	static JCheckBox getTimeSalesBox( SettingsPanel panel) {
		return panel.timeSalesBox;
	}

	/**
	 * Puts the chart / time and sales selection back to its default: both boxes checked.
	 */
	static void resetSelection( SettingsPanel panel) {
		panel.chartBox.setSelected(true);
		panel.timeSalesBox.setSelected(true);
		updateState( panel);
	}

	/**
	 * The dependent field is usable only while the enable box is checked and enabled.
	 */
	static void updateState( SettingsPanel panel) {
		panel.dependentField.setEnabled( panel.enableBox.isEnabled() && panel.enableBox.isSelected());
	}
}
