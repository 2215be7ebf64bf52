package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

/**
 * The Help menu's "About ..." item: opens the about dialog of the menu given at construction.
 */
public class AboutAction extends SimpleAction {
    private final HelpMenu menu;

    public AboutAction(HelpMenu menu, String text) {
        super(text);
        this.menu = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        HelpMenu.invokeHelpAbout(menu);
    }
}
