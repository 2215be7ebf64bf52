/*
 * On each action, sets the FundamentalsView ticker table's summary mode to match whether the
 * view's toggle box is selected.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {

    final FundamentalsView owner;

    ToggleListener(FundamentalsView owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.getTickerTable().setSummaryMode(FundamentalsView.getToggleBox(owner).isSelected());
    }
}
