/*
 * A settings tree node for the orders settings, shown with the ORDERS icon and the orderDesc
 * description, with the single orders layout.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class OrdersSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.ORDERS;
    }

    @Override
    public String tagName() {
    	// The tag comes from the inherited ORDERS constant rather than a literal.
    	return ORDERS;
    }

    @Override
    public String description() {
        return orderDesc;
    }

    public OrdersSection(GenericConfigNode parent) {
        // The same ordersSettings() object supplies both the settings and the one layout in the
        // array.
        super(parent, appContext().getSettings().ordersSettings(), false, new Layout[] {
            appContext().getSettings().ordersSettings().layout()
        });
    }
}
