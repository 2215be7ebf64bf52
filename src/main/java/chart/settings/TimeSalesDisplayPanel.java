package chart.settings;

import javax.swing.JComponent;

public class TimeSalesDisplayPanel extends JComponent {
}
