/*
 * Save Settings As menu action: it calls FileMenu's private save-as chooser through the static
 * runSaveAs helper, which then writes to the chosen file.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class SaveSettingsAsAction extends BaseAction { 
    final FileMenu owner;

    SaveSettingsAsAction(FileMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        FileMenu.runSaveAs(owner);
    }
}
