/*
 * Submenu with the default menu icon whose items are filled in from the menu builder of the
 * application's action registry.
 */
package trader.quotematrix;

import veldaren.ActionSubMenu;
import veldaren.MenuUtils;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

class QuoteMatrixDefaultMenu
extends ActionSubMenu {
    public QuoteMatrixDefaultMenu() {
        super(TagConstants.DEFAULT_MENU);
        setIcon(IconRegistry.DEFAULT_MENU.getIcon());
        QuoteMatrixMenu.getClient().getActionRegistry().getMenuBuilder().fillMenu(this);
        // Normalize runs after fillMenu so it works on the complete item list.
        MenuUtils.normalize(this);

        addMenuListener(new MenuRefreshListener(this));
    }
}
