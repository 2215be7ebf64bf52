package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * The main menu's welcome item: shows the intro notice dialog of the session given at
 * construction (the one an upgrade shows once by itself).
 */
public class WelcomeAction extends SimpleAction {
    private final AppContext app;

    public WelcomeAction(DescriptionTag tag, AppContext app) {
        super(tag);
        this.app = app;
    }

    @Override
    public void perform(ActionEvent e) {
        new IntroDialogTask(app).run();
    }
}
