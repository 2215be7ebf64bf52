package feature.messages;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import trader.action.TagAction;
import trader.common.tag.DescriptionTag;

/**
 * Closes the owning dialog with the "yes" result (0, JOptionPane's YES/OK value, which the prompts read their
 * input on), remembering it when the box is ticked.
 */
class AcceptAction extends TagAction {
    final RememberMessageDialog owner;

    AcceptAction(RememberMessageDialog owner, DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.acceptAndRemember();
        // Marked now as onWindowClosed would: the caller goes on (Exit saves and ends the program) before the
        // windowClosed event comes, which then finds the box unticked and does not mark it again.
        if (owner.getHideCheckBox().isSelected()) owner.onHideFutureMessage();
        owner.getHideCheckBox().setSelected(false);
        owner.setResult(JOptionPane.YES_OPTION);
        owner.dispose();
    }
}
