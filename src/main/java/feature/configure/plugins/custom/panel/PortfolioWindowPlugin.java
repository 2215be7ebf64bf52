/*
 * A configuration node that only builds under its given parent and reports a fixed tag name.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.plugins.generic.GenericConfigNode;

/**
 * The portfolio window section's own node.
 */
public class PortfolioWindowPlugin extends GenericConfigNode {

    public PortfolioWindowPlugin(GenericConfigNode parent) {
        super(parent);
    }

    @Override
    public String tagName() {
        // The fixed tag that identifies this kind of node.
        return "Portfolio_Window_Settings";
    }
}
