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
}
