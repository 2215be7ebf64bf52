package feature.configure.order;

import pelbetec.order.OrderCondition;

/**
 * Which fields of a new order's attached order take input under its condition: none without a condition, the
 * reverse order, the adjusted trigger and stop prices and the trailing amount with a stop, and all of them, the stop
 * limit price and value too, with a stop limit.
 */
public class SelectionListener implements OrderCondition.Visitor {
    final AttachedOrderPanel owner;

    SelectionListener(AttachedOrderPanel owner) {
        this.owner = owner;
    }

    public void onNone() {
        enable(false, false);
    }

    public void onStop() {
        enable(true, false);
    }

    public void onStopLimit() {
        enable(true, true);
    }

    private void enable(boolean stop, boolean limit) {
        AttachedOrderPanel.reverseOrderFieldOf(owner).setFieldsEnabled(stop);
        AttachedOrderPanel.adjustedTriggerPriceFieldOf(owner).setFieldsEnabled(stop);
        AttachedOrderPanel.adjustedStopPriceFieldOf(owner).setFieldsEnabled(stop);
        AttachedOrderPanel.trailingAmountComponentOf(owner).setEnabled(stop);
        AttachedOrderPanel.stopLimitPriceFieldOf(owner).setFieldsEnabled(limit);
        AttachedOrderPanel.stopLimitComponentOf(owner).setEnabled(limit);
        AttachedOrderPanel.adjustedStopLimitPriceFieldOf(owner).setFieldsEnabled(limit);
    }
}
