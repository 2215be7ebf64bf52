/*
 * Action that stores result 1 on its OrderOptionsPanel through OrderOptionsPanel.setResult, then
 * disposes the panel, so the result is set before disposal.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ClosePortfolioDialogAction extends SimpleAction {
    final OrderOptionsPanel owner;

    ClosePortfolioDialogAction(OrderOptionsPanel panel, DescriptionTag tag) {
        super(tag);
        this.owner = panel;
    }

    @Override
    public void perform(ActionEvent event) {
        OrderOptionsPanel.setResult(this.owner, 1);
        this.owner.dispose();
    }
}
