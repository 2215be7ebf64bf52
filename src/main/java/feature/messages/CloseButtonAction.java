/*
 * Button action that records RESULT_NO on its OkMessageDialog and then disposes the dialog.
 */
package feature.messages;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.DescriptionTag;

/**
 * Closes the owning dialog with the "no" result.
 */
class CloseButtonAction extends TagAction {
    final OkMessageDialog owner;

    CloseButtonAction(OkMessageDialog owner, DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The result is set before dispose so that showDialog, which returns it after setVisible,
        // sees the value.
        owner.setResult(MessageDialog.RESULT_NO);
        owner.dispose();
    }
}
