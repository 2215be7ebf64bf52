/*
 * Config tree node for volatility and analytics settings with a fixed sort key of 141. Its panel,
 * built once and cached, stacks a volatility price-options section only when the VolatilityTrading
 * feature is enabled. An analytics section and vertical glue follow.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.driver_panels.AnalyticsConfigPanel;
import feature.configure.panels.custom.driver_panels.PriceOptionsPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.selector.FeatureCatalog;

import javax.swing.Box;
import javax.swing.BoxLayout;

import trader.common.SwingUtils;

public class VolSettingsPlugin extends GenericConfigNode {

	public VolSettingsPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public int getSortOrder() {
		return 141;
	}

	@Override
	public String tagName() {
		return "VOLSettings";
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
        result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));

        // The feature is checked only at build time, so enabling VolatilityTrading after the panel
        // is cached does not add the section. With the feature off, analytics is the only section.
        if (getRoot().getFeatures().isEnabled(FeatureCatalog.VolatilityTrading)) {
    		ConfigRoot priceOptionsPanel = new PriceOptionsPanel();
    		priceOptionsPanel.setBorder(SwingUtils.createTitledBorder("Volatility"));
    		result.addPanel(priceOptionsPanel);
        }
    	ConfigRoot analyticsPanel = new AnalyticsConfigPanel();
    	analyticsPanel.setBorder(SwingUtils.createTitledBorder("Analytics_Border"));
    	result.addPanel(analyticsPanel);
        result.add(Box.createVerticalGlue());
        return result;
    }
}
