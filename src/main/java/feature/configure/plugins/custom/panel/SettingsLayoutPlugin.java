/*
 * Config tree node whose panel, built once and cached, stacks flags and tooltip sections
 * vertically. Below them is a bottom row with side options and color options next to each other,
 * and the stack ends with vertical glue.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.driver_panels.ColorOptionsPanel;
import feature.configure.panels.custom.driver_panels.ConfigFlags;
import feature.configure.panels.custom.driver_panels.SideOptionsPanel;
import feature.configure.panels.custom.driver_panels.TooltipsPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.Box;
import javax.swing.BoxLayout;

import trader.common.SwingUtils;

public class SettingsLayoutPlugin extends GenericConfigNode {

	public SettingsLayoutPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "Settings";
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
        // Vertical stacking follows add order: flags, then tooltips, then the bottom row.
        result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));

        result.addPanel(new ConfigFlags());
        result.add(SwingUtils.createSpacer());

        result.addPanel(new TooltipsPanel());
        result.add(SwingUtils.createSpacer());

        // two panels side by side on the bottom row
        SideOptionsPanel left = new SideOptionsPanel();
        ColorOptionsPanel right = new ColorOptionsPanel();
        // Both bottom panels are passed to alignPanels before they are laid out, right first and
        // then left.
        SwingUtils.alignPanels(right, left);

        ConfigRoot bottom = new ConfigRoot();
        // The X_AXIS layout puts left, a spacer, then right in one horizontal row. That row is
        // then added to the vertical stack as a single section.
        bottom.setLayout(new BoxLayout(bottom,BoxLayout.X_AXIS));
        bottom.addPanel(left);
        bottom.add(SwingUtils.createSpacer());
        bottom.addPanel(right);
        result.addPanel(bottom);
        result.add(SwingUtils.createSpacer());

        //fill
        result.add(Box.createVerticalGlue());
        return result;
    }	
}
