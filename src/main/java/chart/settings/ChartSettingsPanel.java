package chart.settings;

import javax.swing.JComponent;

public class ChartSettingsPanel extends JComponent {
}
