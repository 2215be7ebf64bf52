/*
 * Save Settings menu action: it saves through the application context and passes null instead of a
 * chosen path, unlike Save As, which asks for one.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class SaveSettingsAction extends BaseAction { 
    final FileMenu owner;

    SaveSettingsAction(FileMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.getAppContext().saveSettings(null);
    }
}
