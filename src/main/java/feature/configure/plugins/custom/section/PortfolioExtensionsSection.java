package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;

/**
 * Node for the portfolio extensions, shown when the session has them.
 */
public class PortfolioExtensionsSection extends GenericConfigNode {

    public PortfolioExtensionsSection(GenericConfigNode parent) {
        super(parent);
    }

    @Override
    public String tagName() {
        return "Portfolio_Extensions";
    }
}
