package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Stores the item's check state as the order status tooltip setting. */
public class OrderStatusTooltipListener implements ActionListener {
    private final OrderStatusTooltipMenuItem item;

    public OrderStatusTooltipListener(OrderStatusTooltipMenuItem item) {
        this.item = item;
    }

    public void actionPerformed(ActionEvent e) {
        OrderStatusTooltipMenuItem.applyTooltipEnabled(item, item.isSelected());
    }
}
