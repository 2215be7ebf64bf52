/*
 * Clear-settings action: it calls mainWindow.saveSettings with null rather than a path.
 * SettingsMenu's save flow passes a chosen .xml path instead.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientApp;

import jhelp.HelpTopic;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ResetSettingsAction extends SimpleAction {
    final ClientApp mainWindow;

    ResetSettingsAction(DescriptionTag tag, HelpTopic helper, ClientApp mainWindow) {
        super(tag, helper);
        this.mainWindow = mainWindow;
    }

    @Override
    public void perform(ActionEvent event) {
        mainWindow.saveSettings(null);
    }
}
