package feature.messages;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import trader.action.TagAction;
import trader.common.tag.DescriptionTag;

/**
 * Closes the owning dialog with the "no" result (1, JOptionPane's NO value, as closing the window gives),
 * remembering it when the box is ticked.
 */
class DeclineAction extends TagAction {
    final RememberMessageDialog owner;

    DeclineAction(RememberMessageDialog owner, DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.declineAndRemember();
        owner.setResult(JOptionPane.NO_OPTION);
        owner.dispose();
    }
}
