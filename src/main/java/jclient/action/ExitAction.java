/*
 * A file menu action that hands ending the session to the application context's exit when chosen.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

/**
 * Menu action that ends the session and the program.
 */
public class ExitAction extends BaseAction {
    /**
     * The owning file menu, set once at construction.
     */
    final FileMenu owner;

    ExitAction(FileMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.getAppContext().exit();
    }
}
