package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * The Help menu's details item: opens the menu's one help link (HelpMenu.getHelpText, set when
 * exactly one link line of the branding qualifies) the way its link item does.
 */
public class DetailsAction extends SimpleAction {
    private final HelpMenu menu;

    public DetailsAction(HelpMenu menu, DescriptionTag tag) {
        super(tag);
        this.menu = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        String line = menu.getHelpText();
        if (line != null) {
            new HelpLinkAction(null, line, HelpMenuBuilder.parseLine(line)).perform(e);
        }
    }
}
