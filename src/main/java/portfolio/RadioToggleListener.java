/*
 * Radio toggle listener for OrderOptionsPanel. While the options model is in mode 0, it reselects
 * the default option and enables the action button and depth option only when the alternate option
 * is cleared.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RadioToggleListener implements ActionListener {

    final OrderOptionsPanel owner;

    RadioToggleListener(OrderOptionsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        // Any nonzero mode leaves every control unchanged.
        if (OrderOptionsPanel.getOptionsModel(owner).getMode() != 0) {
            return;
        }
        OrderOptionsPanel.getDefaultOption(owner).setSelected(true);
        OrderOptionsPanel.getActionButton(owner).setEnabled(!OrderOptionsPanel.getAlternateOption(owner).isSelected());
        OrderOptionsPanel.getDepthOption(owner).setEnabled(!OrderOptionsPanel.getAlternateOption(owner).isSelected());
    }
}
