/*
 * Action that closes its TipProvider. With PortfolioFlags.ENABLED false it first sets the
 * provider's settings value to 0 and disables them when the provider's check box is selected, then
 * stores result 0; the provider is disposed in either mode.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class CloseAction extends SimpleAction {
    final TipProvider owner;

    CloseAction(TipProvider panel, DescriptionTag tag) {
        super(tag);
        this.owner = panel;
    }

    @Override
    public void perform(ActionEvent event) {
        TipProvider target = this.owner;
        if (!PortfolioFlags.ENABLED) {
            if (TipProvider.checkBoxOf(target).isSelected()) {
                TipProvider.settingsOf(this.owner).setValue(0);
                TipProvider.settingsOf(this.owner).setEnabled(false);
            }
            TipProvider.setResult(this.owner, 0);
            target = this.owner;
        }
        target.dispose();
    }
}
