package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;

/**
 * Node for the trader's settings under the trading tools.
 */
public class TraderSection extends GenericConfigNode {

    public TraderSection(GenericConfigNode parent) {
        super(parent);
    }

    @Override
    public String tagName() {
        return "Trader";
    }
}
