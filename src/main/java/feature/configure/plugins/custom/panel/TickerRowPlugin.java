/*
 * Config tree node for ticker-row settings whose panel wraps a single TickerRowSettingsPanel in a
 * vertical ConfigRoot. The panel is built on first request and cached.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.driver_panels.TickerRowSettingsPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class TickerRowPlugin extends GenericConfigNode {

	public TickerRowPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "Ticker_Row";
	}

	@Override
	public ConfigPanel getPanel() {
        if(!WindowsPlugin.disabled) {
        if (!isPanelCreated()) {
            setPanel(buildPanel());
            setPanelCreated(true);
        }
        }
		return super.getPanel();
	}

    private ConfigRoot buildPanel()
    {
        ConfigRoot result = new ConfigRoot();
        // Wrapping it in a Y_AXIS box with trailing glue lets the glue take the spare height, so
        // the settings section sits at the top.
        result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
        result.addPanel(new TickerRowSettingsPanel());
        result.add(Box.createVerticalGlue());
        return result;
    }
}
