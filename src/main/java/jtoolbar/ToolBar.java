package jtoolbar;

import feature.selector.FeatureRule;
import javax.swing.Action;
import javax.swing.JPanel;

public class ToolBar extends JPanel {
	public ToolBar(Action action, FeatureRule requiredFeature) {
	}
	public ToolBar(Object action, Object title, Object items, boolean separators) {
	}
}
