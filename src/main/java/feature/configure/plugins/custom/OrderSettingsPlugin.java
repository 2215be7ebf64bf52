package feature.configure.plugins.custom;

import feature.configure.panels.custom.driver_panels.OrderDriverPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

/**
 * Node for the order settings under the trading tools.
 */
public class OrderSettingsPlugin extends GenericConfigNode {

    public OrderSettingsPlugin(GenericConfigNode parent) {
        super(parent);
    }

    @Override
    public String tagName() {
        return "Order_Settings";
    }

    /** The node's page is the order driver panel. */
    @Override
    protected ConfigRoot createGraphicNodePanel() {
        return new OrderDriverPanel();
    }
}
