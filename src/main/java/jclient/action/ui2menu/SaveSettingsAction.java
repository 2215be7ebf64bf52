/*
 * Settings-menu action that runs SettingsMenu's save flow: a file chooser opened in the settings
 * folder, a default .xml extension when the name has none, then mainWindow.saveSettings with that
 * path.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientApp;

import jhelp.HelpTopic;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

class SaveSettingsAction extends SimpleAction {
    final ClientApp mainWindow;
    final TradingTab tab;

    SaveSettingsAction(DescriptionTag tag, HelpTopic helper, ClientApp mainWindow, TradingTab tab) {
        super(tag, helper);
        this.mainWindow = mainWindow;
        this.tab = tab;
    }

    @Override
    public void perform(ActionEvent event) {
        SettingsMenu.saveSettingsFor(mainWindow, tab);
    }
}
