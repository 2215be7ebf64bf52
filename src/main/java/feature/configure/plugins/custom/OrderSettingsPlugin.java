package feature.configure.plugins.custom;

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
}
