package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

/**
 * The auto-save-settings check item: the item's checked state becomes the session's setting.
 */
public class AutoSaveAction extends BaseAction {
    final FileMenu owner;

    AutoSaveAction(FileMenu menu, String text) {
        super(text);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.getAppContext().setAutoSaveSettings(FileMenu.getAutoSaveMenu(owner).isSelected());
    }
}
