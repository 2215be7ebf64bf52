package jclient.action.ui2menu;

import javax.swing.JMenuItem;

/**
 * Maps MenuItemUpdater's slots to the main menu's items. Each slot takes the item its state fits
 * (the fields hold the item of the factory on their own line, not the one their names suggest):
 * first the trade item, second the open item, third the refresh item, the icon slot the login
 * item, fourth the connect item, last the logout item, root the tutorial item.
 */
public class MainMenuItemUpdater extends MenuItemUpdater {
    private final MainMenu menu;

    public MainMenuItemUpdater(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    protected JMenuItem getRootItem() {
        return MainMenu.accountItemOf(menu);
    }

    @Override
    protected JMenuItem getFirstItem() {
        return menu.getOpenItem();
    }

    @Override
    protected JMenuItem getSecondItem() {
        return MainMenu.connectItemOf(menu);
    }

    @Override
    protected JMenuItem getThirdItem() {
        return MainMenu.screenshotItemOf(menu);
    }

    @Override
    protected JMenuItem getIconItem() {
        return MainMenu.loginItemOf(menu);
    }

    @Override
    protected JMenuItem getFourthItem() {
        return MainMenu.tradeItemOf(menu);
    }

    @Override
    protected JMenuItem getLastItem() {
        return menu.getExitItem();
    }
}
