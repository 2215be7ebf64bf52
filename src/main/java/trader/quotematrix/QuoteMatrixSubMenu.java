/*
 * Settings submenu, shown with the settings icon, holding a settings item and a reset item. A
 * QuoteMatrixViewMenuListener is attached for selection events. The two items and a
 * QuoteMatrixMenuBuilder listener are exposed to package peers through static accessors that take
 * the menu instance.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.MainMenu;
import jclient.action.ui2menu.SettingsMenuItems;
import jclient.action.ui2menu.SubMenuListener;

import veldaren.ActionSubMenu;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

class QuoteMatrixSubMenu extends ActionSubMenu {
    private final JMenuItem settingsItem;
    private final JMenuItem resetItem;
    /**
     * This is built during field initialisation, so both item fields are still null when it is
     * constructed.
     */
    private final SubMenuListener listener = new QuoteMatrixMenuBuilder(this);

    public QuoteMatrixSubMenu() {
        super(TagConstants.SETTINGS_MENU);
        setIcon(IconRegistry.SETTINGS.getIcon());

        settingsItem = MainMenu.createSettingsItem();
        add(settingsItem);
        resetItem = SettingsMenuItems.createResetItem();
        add(resetItem);

        addMenuListener(new QuoteMatrixViewMenuListener(this));
    }

    static JMenuItem getSettingsItem(QuoteMatrixSubMenu viewMenu) {
        return viewMenu.settingsItem;
    }

    static JMenuItem getResetItem(QuoteMatrixSubMenu viewMenu) {
        return viewMenu.resetItem;
    }

    static SubMenuListener getListener(QuoteMatrixSubMenu viewMenu) {
        return viewMenu.listener;
    }
}
