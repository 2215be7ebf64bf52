/*
 * Settings node for the order configuration page. Its panel is built on the first getSettingsPanel
 * call, and the node is then marked exclusive, so later calls return the stored panel instead of
 * building another.
 */
package feature.configure.plugins.custom.panel;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTree;

import feature.configure.panels.custom.OrderConfigPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class ConfigOrderPlugin extends GenericConfigNode {
	
	@Override
	public int getNodeType(){ return 219; }

	@Override
	public TitleButtonIcon icon(JTree tree, boolean expanded){ return IconRegistry.CONFIG_ORDER; }

	@Override
	public String tagName() {
		return "ConfigOrder";
	}

	public ConfigOrderPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public ConfigPanel getSettingsPanel() {
		// A panel is built only while InstallExecutionMonitor.skipped is false and the node is not
		// exclusive; otherwise the inherited panel is returned as it is.
		if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
			setPanel(createOrderPanel());
			setExclusive(true);
		}
		return super.getSettingsPanel();
	}

	private ConfigRoot createOrderPanel() {
		ConfigRoot panel = new ConfigRoot();
		panel.setLayout( new BoxLayout(panel,BoxLayout.Y_AXIS) );
		panel.addPanel( new OrderConfigPanel() );
		// The glue takes any extra height, which keeps the order panel at the top of the vertical
		// box.
		panel.add( Box.createVerticalGlue() );
		return panel;
	}
}
