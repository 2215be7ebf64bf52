/*
 * Builds the blotter's branch of the configuration tree as a root node bound to the session's
 * blotter window. The constructor creates every child, so the branch's contents and their order
 * are fixed once the node is built. An average-price formatting node is inserted at index 0 so it
 * sits ahead of the rest. Layout nodes for manual order entry, tickets, orders and the additional
 * layout follow, with a trades node between the last two that edits the execution table's columns.
 */
package feature.configure.plugins.custom;

import trader.common.TitleButtonIcon;
import feature.blotter.BlotterConstants;
import feature.blotter.BlotterLayouts;
import feature.configure.data_holders.avgprice.AveragePriceFormater;
import feature.configure.data_holders.avgprice.AveragePricePlugin;
import feature.configure.plugins.generic.ConfigRootNode;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.selector.FeatureCatalog;

import javax.swing.JTree;

import jclient.ClientApp;

import trader.common.IconRegistry;

public class BlotterPlugin extends ConfigRootNode {

    @Override
    public TitleButtonIcon icon( JTree tree, boolean selectedItem ) {
        return IconRegistry.BLOTTER;
    }

    @Override
    public String tagName() {
        return "Blotter";
    }

    @Override
    public String description() {
        return blotterDesc;
    }

    public BlotterPlugin( GenericConfigNode parent ) {
        super( parent, getClientSession().getMainFrame().getWindowManager().getBlotterWindow(), false );
        //Add average price formatting plugin.
        insertChild( 0, new AveragePricePlugin( this, FeatureCatalog.BLOTTER,
                AveragePriceFormater.TYPE.BLOTTER, getClientSession().getMainFrame().getWindowManager().getBlotterWindow() ) );
        //Add panels.
        addChild( new CustomFieldNode( this, BlotterLayouts.MANUAL_ORDER_ENTRY,
                "Manual_Order_Entry" ) );
        // Each layout node gets its display name from the string passed here; an empty string
        // would fall back to the layout type's own name.
        addChild( new CustomFieldNode( this, BlotterLayouts.TICKETS,
                "Tickets" ) );
        addChild( new CustomFieldNode( this, BlotterLayouts.ORDERS,
                "Orders" ) );
        // Unlike its siblings, the trades node edits the blotter window's execution column manager
        // rather than a layout, and it reaches the window through ClientApp.getInstance().
        addChild( new ExecTableColumnsPlugin( this, "Trades",
                ClientApp.getInstance().getMainFrame().getWindowManager().getBlotterWindow().getExecColumnMgr() ) );
        addChild( new CustomFieldNode( this, BlotterLayouts.ADDITIONAL,
                BlotterConstants.ADDITIONAL_LAYOUT_NAME ) );
    }

    //Override default behavior.
    @Override
    protected boolean isExclusiveDefault() {
        // Replaces the base class's exclusive default with false for this root node.
        return false;
    }

}
