/*
 * Action that stores result 1 on its TipProvider through TipProvider.setResult, then disposes that
 * provider, so the result is set before the dispose.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ApplyCloseAction extends SimpleAction {
    final TipProvider owner;

    ApplyCloseAction(TipProvider panel, DescriptionTag tag) {
        super(tag);
        this.owner = panel;
    }

    @Override
    public void perform(ActionEvent event) {
        TipProvider.setResult(this.owner, 1);
        this.owner.dispose();
    }
}
