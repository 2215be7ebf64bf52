package feature.configure.panels.generic;

import javax.swing.JButton;

/**
 * The menu button of the configuration tree's button bar; its menu is shown by a MenuPopupper.
 */
public class PlotView {
	private final String text;

	public PlotView(ConfigurationPanel panel, String text) {
		this.text = text;
	}

	public JButton createButton() {
		JButton button = new JButton(text);
		button.setToolTipText(text);
		return button;
	}
}
