package trader.order.confirm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.Order;

import jfix.CharUtils;

/**
 * Puts the side chosen in the side selector on the confirmed order: the first radio buys, the
 * second sells.
 */
public class SideChangeListener implements ActionListener {
    final SideSelectorPanel owner;

    SideChangeListener(SideSelectorPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        Order order = owner.getOrder();
        if (order == null) {
            return;
        }
        if (SideSelectorPanel.firstRadioOf(owner).isSelected()) {
            order.setSide(CharUtils.BUY);
        } else if (SideSelectorPanel.secondRadioOf(owner).isSelected()) {
            order.setSide(CharUtils.SELL);
        }
        owner.refresh();
    }
}
