package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import jclient.ClientMenuOwner;

import jhelp.HelpTopic;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Settings menu action that exits the window: it sends the window a closing event, so its close
 * operation and listeners decide.
 */
public class HoverHandler extends SimpleAction {
    final ClientMenuOwner tab;

    public HoverHandler(DescriptionTag tag, HelpTopic topic, ClientMenuOwner tab) {
        super(tag, topic);
        this.tab = tab;
    }

    @Override
    public void perform(ActionEvent event) {
        tab.dispatchEvent(new WindowEvent(tab, WindowEvent.WINDOW_CLOSING));
    }
}
