/*
 * SkippedPanel whose content is the owning plugin's LayoutManagerPanel, held at the top left: a
 * horizontal row with glue on its right, stacked above vertical glue. Each build embeds the same
 * manager instance, and Swing moves a component out of its previous parent when it is added to a
 * new one.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigNode;
import feature.configure.data_holders.layout.LayoutManagerPanel;
import feature.configure.panels.generic.SkippedPanel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import obtator.jutils.AppFlags;

class LayoutPanelBuilder extends SkippedPanel {
	final ConfigLayoutManagerPlugin plugin;

	LayoutPanelBuilder(ConfigLayoutManagerPlugin ownerPlugin, ConfigNode parent) {
		super(parent);
		plugin = (ownerPlugin);
	}

	@Override
	protected Component buildPanel(ConfigNode parentNode) {
		boolean b = CustomConfigNode.flag;
		JPanel panel = new JPanel();
		LayoutManagerPanel mgr = ConfigLayoutManagerPlugin.getLayoutManager(plugin);

		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(mgr);
		panel.add(Box.createHorizontalGlue());

		JPanel wrapper = new JPanel();

		wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.Y_AXIS));
		wrapper.add(panel);
		wrapper.add(Box.createVerticalGlue());

		if (b) {
			AppFlags.flag = !AppFlags.flag;
		}

		return wrapper;
	}
}
