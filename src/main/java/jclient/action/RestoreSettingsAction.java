package jclient.action;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

/**
 * Menu action that runs the settings restore of its file menu.
 */
public class RestoreSettingsAction extends BaseAction {
    final FileMenu owner;

    RestoreSettingsAction(FileMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        FileMenu.runRestore(owner);
    }
}
