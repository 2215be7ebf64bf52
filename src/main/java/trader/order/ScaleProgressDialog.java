package trader.order;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.Order;

import ji18n.Language;

import trader.common.tag.TagConstants;

/** The progress of a scale order: how much of its total is filled and how much remains. */
public class ScaleProgressDialog {

    /** Shows the order's progress over the parent. */
    public static void show(Component parent, Order order) {
        String text = order.id() + ": " + Language.get("Filled") + " " + order.getFilled() + " / " + order.getTotalQuantity()
                + ", " + Language.get("Remaining") + " " + order.remainingSize();
        JOptionPane.showMessageDialog(parent, text, TagConstants.SCALE_PROGRESS.getText(), JOptionPane.INFORMATION_MESSAGE);
    }
}
