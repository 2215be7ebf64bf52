package jclient.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import ji18n.Language;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Stand-in: the Help menu's chat item. Chat is a service of the broker's host, which this build
 * does not have, so choosing the item only tells the user that chat is not available.
 */
public class ChatAction extends SimpleAction {
    private final HelpMenu menu;

    /**
     * @param ellipsis the item's text ends with an ellipsis
     */
    public ChatAction(HelpMenu menu, DescriptionTag tag, boolean ellipsis) {
        super(tag, ellipsis);
        this.menu = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        JOptionPane.showMessageDialog(menu, Language.get("Chat_not_available"), getTag().getText(),
                JOptionPane.INFORMATION_MESSAGE);
    }
}
