package chart.settings;

import javax.swing.JComponent;

public class DisplayOptionsPanel extends JComponent {
}
