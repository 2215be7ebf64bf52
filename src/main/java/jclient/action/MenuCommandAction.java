package jclient.action;

import feature.selector.FeatureRule;

/**
 * Added next to a menu item's own action in one of the client's menus: records that the user used
 * the item's feature, in the feature tracker of the menu's main window.
 */
public class MenuCommandAction extends FeatureActionListener {

    public MenuCommandAction(TradingMenu menu, FeatureRule rule) {
        super(menu.getClient(), rule);
    }
}
