package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientApp;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

/**
 * Performing this action calls EditMenu.applyPageTo for the main window and tab given at
 * construction.
 */
class DescriptionMenuAction extends SimpleAction {
    final ClientApp mainWindow;
    final TradingTab tab;

    DescriptionMenuAction(DescriptionTag tag, ClientApp mainWindow, TradingTab tab) {
        super(tag);
        this.mainWindow = mainWindow;
        this.tab = tab;
    }

    @Override
    public void perform(ActionEvent e) {
        EditMenu.applyPageTo(mainWindow, tab);
    }
}
