/*
 * Groups the trading tool pages under one tree node with its own icon. The constructor adds the
 * child sections in a fixed order, and three of them appear only when the session has the matching
 * capability.
 */
package feature.configure.plugins.custom;

import trader.common.TitleButtonIcon;
import feature.configure.plugins.custom.panel.QuoteMatrixPlugin;
import feature.configure.plugins.custom.section.BookTraderSection;
import feature.configure.plugins.custom.section.GeneralSection;
import feature.configure.plugins.custom.section.OptionTraderSection;
import feature.configure.plugins.custom.section.OrdersSection;
import feature.configure.plugins.custom.section.PortfolioExtensionsSection;
import feature.configure.plugins.custom.section.RebalanceSection;
import feature.configure.plugins.custom.section.RolloverSection;
import feature.configure.plugins.custom.section.SpreadTraderSection;
import feature.configure.plugins.custom.section.StockLoanBorrowSection;
import feature.configure.plugins.custom.section.TraderSection;
import feature.configure.plugins.custom.section.WriteSection;
import feature.configure.plugins.custom.section.YieldOptimizerSection;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.JTree;

import trader.common.IconRegistry;

public class TradingToolsPlugin extends GenericConfigNode {

    @Override
    public int getSortOrder() {
        return 12170;
    }

    @Override
    public String tagName() {
        return "Trading_Tools";
    }

    @Override
    public TitleButtonIcon icon( JTree tree, boolean selectedItem ) {
        return IconRegistry.TRADING_TOOLS;
    }

    public TradingToolsPlugin( GenericConfigNode parent ) {
        // The quote matrix is added only for single-client sessions, portfolio extensions only
        // when the session has them, and stock loan borrow only when the session can short sell.
        // Every other section is always added, in the order written.
        super( parent );
        addChild( new BookTraderSection( this ) );
        addChild( new OrderSettingsPlugin( this ) );
        addChild( new BlotterPlugin( this ) );
        addChild( new TraderSection( this ) );
        addChild( new GeneralSection( this ) );
        //Add orders section.
        addChild( new OrdersSection( this ) );
        //Add greek portfolio window section.
        addChild( new GreekPortfolioPlugin( this ) );
        //Add quote matrix section for single client session.
        if ( getClientSession().getSessionInfo().isSingleClient() )
            addChild( new QuoteMatrixPlugin( this ) );
        //Add option trader section.
        addChild( new OptionTraderSection( this ) );
        //Add portfolio extensions section.
        if ( getClientSession().hasPortfolioExtensions() )
            addChild( new PortfolioExtensionsSection( this ) );
        //Add rebalance section.
        addChild( new RebalanceSection( this ) );
        //Add spread trader.
        addChild( new SpreadTraderSection( this ) );
        //Add trading window.
        addChild( new TradingWindowPlugin( this ) );
        //Check for short capability.
        if ( getClientSession().canShortSell() )
            //Add borrow.
            addChild( new StockLoanBorrowSection( this ) );
        //Add yield optimizer.
        addChild( new YieldOptimizerSection( this ) );
        //Add rollover.
        addChild( new RolloverSection( this ) );
        //Add write section.
        addChild( new WriteSection( this ) );
    }

}
