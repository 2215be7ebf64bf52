/*
 * Builds the scanner's root configuration node, bound to the scanner window with that window's
 * default layout. It holds one child, a layout node for the new scanner layout type.
 */
package feature.configure.plugins.custom;

import trader.common.TitleButtonIcon;
import feature.configure.plugins.generic.ConfigRootNode;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.JTree;

import jclient.ClientApp;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import trader.common.IconRegistry;
import trader.common.IconVariant;
import trader.common.tag.TagCatalog;

public class ScannerPlugin extends ConfigRootNode {

    public ScannerPlugin( GenericConfigNode parent ) {
        // The layout array passed to the base class holds only the scanner window's default
        // layout.
        super( parent, getClientSession().getMainFrame().getWindowManager().getScannerWindow(),
                false, new Layout[]{ ClientApp.getInstance().getMainFrame().getWindowManager().getScannerWindow().getDefaultLayout() } );
        //Add layout panel.
        addChild( createLayout() );
    }

    @Override
    public TitleButtonIcon icon( JTree tree, boolean selectionItem ) {
        // The icon is looked up by the scanner tag's key in its normal variant.
        return IconRegistry.get( TagCatalog.SCANNER.getKey(), IconVariant.NORMAL );
    }

    @Override
    public String tagName() {
        return "Scanner";
    }

    @Override
    public String description() {
        return scannerDesc;
    }

    /**
     * The display name "ScannerLayoutNew" also names the node that keyOf later reports for this
     * layout type.
     */
    private CustomFieldNode createLayout() {
        return new CustomFieldNode( this, TradingLayoutType.SCANNER_LAYOUT_NEW, "ScannerLayoutNew" );
    }

}
