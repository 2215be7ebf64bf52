/*
 * Passes a FundamentalsItem that fired the action to the model's item handler, together with the
 * owning MetricsPanel's context, and ignores events from any other source.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import feature.company.fundamentals.types.FundamentalsItem;

class OrderAction extends AbstractAction {
    final MetricsPanel owner;

    OrderAction(MetricsPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source instanceof FundamentalsItem) {
            MetricsPanel.getModel(owner).getItemHandler().handle(MetricsPanel.getContext(owner), (FundamentalsItem) source);
        }
    }
}
