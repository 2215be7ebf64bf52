/*
 * Writes the option controls of its owning OrderOptionsPanel back into that panel when performed,
 * and then disposes the panel.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.DescriptionTag;

class ApplyAndCloseAction extends TagAction {
    final OrderOptionsPanel owner;

    ApplyAndCloseAction(OrderOptionsPanel owner, DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        // A selected depth option gives a market depth of 5 and a cleared one gives 0.
        int marketDepth = OrderOptionsPanel.getDepthOption(owner).isSelected() ? 5 : 0;
        OrderOptionsPanel.setMarketDepth(owner, marketDepth);
        // The mode is reset to 0 and deactivated only when the default and alternate options are
        // both selected.
        if (OrderOptionsPanel.getDefaultOption(owner).isSelected() && OrderOptionsPanel.getAlternateOption(owner).isSelected()) {
            OrderOptionsPanel.getOptionsModel(owner).setMode(0);
            OrderOptionsPanel.getOptionsModel(owner).setActive(false);
        }
        owner.dispose();
    }
}
