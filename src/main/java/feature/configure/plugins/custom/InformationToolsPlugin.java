/*
 * Groups the information tool pages under one tree node with its own icon and localized
 * description. The constructor adds a fixed list of children with no capability checks:
 * fundamentals, alerts, market depth, scanner, news, portfolio window, similar products and
 * customer panel.
 */
package feature.configure.plugins.custom;

import trader.common.TitleButtonIcon;
import feature.configure.plugins.custom.panel.CustomerPanelPlugin;
import feature.configure.plugins.custom.section.AlertsSection;
import feature.configure.plugins.custom.section.FundamentalsSection;
import feature.configure.plugins.custom.section.MarketDepthSection;
import feature.configure.plugins.custom.section.PortfolioWindowSection;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.JTree;

import ji18n.Language;

import trader.common.IconRegistry;

public class InformationToolsPlugin extends GenericConfigNode {

    @Override
    public int getSortOrder() {
        return 4677;
    }

    @Override
    public String tagName() {
        return "Information_Tools";
    }

    @Override
    public TitleButtonIcon icon( JTree tree, boolean selectedItem ) {
        return IconRegistry.INFORMATION_TOOLS;
    }

    @Override
    public String description() {
        // The description is looked up through Language on every call instead of coming from a
        // stored field.
        return Language.getString( "Configure_Information_Tools" );
    }

    public InformationToolsPlugin( GenericConfigNode parent ) {
        super( parent );
        //Add fundamentals section.
        addChild( new FundamentalsSection( this ) );
        //Add alerts section.
        addChild( new AlertsSection( this ) );
        //Add market depth section.
        addChild( new MarketDepthSection( this ) );
        //Add scanner.
        addChild( new ScannerPlugin( this ) );
        //Add news configuration.
        addChild( new NewsConfigurationPlugin( this ) );
        //Add portfolio window section.
        addChild( new PortfolioWindowSection( this ) );
        //Add similar products.
        addChild( new SimilarProductsPlugin( this ) );
        //Add customer panel.
        addChild( new CustomerPanelPlugin( this ) );
    }
}
