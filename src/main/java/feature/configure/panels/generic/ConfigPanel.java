package feature.configure.panels.generic;

import javax.swing.JComponent;

public class ConfigPanel extends JComponent {
}
