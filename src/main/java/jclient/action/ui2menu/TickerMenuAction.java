package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientApp;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Performing this action calls EditMenu.reloadView for the main window given at construction.
 */
class TickerMenuAction extends SimpleAction {
    final ClientApp mainWindow;

    TickerMenuAction(DescriptionTag tag, ClientApp mainWindow) {
        super(tag);
        this.mainWindow = mainWindow;
    }

    @Override
    public void perform(ActionEvent e) {
        EditMenu.reloadView(mainWindow);
    }
}
