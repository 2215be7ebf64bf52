package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Performing this action calls TradingMenu.subscribe for the menu given at construction.
 */
class SubscribeMenuAction extends SimpleAction {

    final TradingMenu menu;

    SubscribeMenuAction(TradingMenu menu, DescriptionTag tag) {
        super(tag);
        this.menu = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        TradingMenu.subscribe(menu);
    }
}
