package jclient;

import java.awt.event.ActionEvent;

import trader.common.tag.Tag;

/** The description window's toggle: its menu item turns the legs on or off. */
public class DescriptionToggleAction extends trader.action.SimpleAction {
    private final DescriptionFrame frame;

    public DescriptionToggleAction(DescriptionFrame frame, Tag tag) {
        super(tag);
        this.frame = frame;
    }

    public void perform(ActionEvent evt) {
        DescriptionFrame.contentOf(frame).setToggleSelected(DescriptionFrame.toggleButtonOf(frame).isSelected());
    }
}
