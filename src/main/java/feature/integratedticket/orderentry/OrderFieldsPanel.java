package feature.integratedticket.orderentry;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.Order;

import jibtypes.OrderType;

import trader.common.tag.Tag;
import trader.common.tag.TagConstants;

/**
 * The order entry's typed fields: quantity, limit price and stop (aux) price. The edits go to the
 * order when applied; a price field shows only for an order type that uses that price.
 */
public class OrderFieldsPanel extends JPanel {
    static final String QUANTITY = "quantity";
    static final String LIMIT = "limit";
    static final String STOP = "stop";
    private static final Tag QUANTITY_TAG = new Tag("Quantity");

    private final OrderEntryPanel owner;
    private final JTextField quantityField = new JTextField(6);
    private final JTextField limitField = new JTextField(6);
    private final JTextField stopField = new JTextField(6);
    private final JLabel limitLabel = new JLabel(TagConstants.LIMIT_PRICE.getText());
    private final JLabel stopLabel = new JLabel(TagConstants.STOP_PRICE.getText());

    OrderFieldsPanel(OrderEntryPanel owner) {
        super(new GridLayout(0, 2, 4, 2));
        this.owner = owner;
        add(new JLabel(QUANTITY_TAG.getText()));
        add(quantityField);
        add(limitLabel);
        add(limitField);
        add(stopLabel);
        add(stopField);
        ActionHandler handler = new ActionHandler(this);
        quantityField.addActionListener(handler);
        limitField.addActionListener(handler);
        stopField.addActionListener(handler);
    }

    /** The fields by name. */
    Map getFields() {
        Map fields = new HashMap();
        fields.put(QUANTITY, quantityField);
        fields.put(LIMIT, limitField);
        fields.put(STOP, stopField);
        return fields;
    }

    /** Empties the typed fields. */
    public void clear() {
        quantityField.setText("");
        limitField.setText("");
        stopField.setText("");
    }

    /** Shows the order's size and prices (an unset price as blank). */
    void show(Order order) {
        quantityField.setText(order.getQuantity() > 0 ? String.valueOf(order.getQuantity()) : "");
        limitField.setText(priceText(order.getLimitPrice()));
        stopField.setText(priceText(order.getStopPrice()));
    }

    /**
     * Gives the order the typed size and the prices its type uses; a blank price is no price, and a
     * type with no limit price (its field hidden) has none. A size or price that is no number
     * leaves that value of the order as it was.
     */
    void apply(Order order) {
        String quantity = quantityField.getText().trim();
        try {
            if (quantity.length() > 0)
                order.setQuantity(Integer.parseInt(quantity));
        } catch (NumberFormatException e) {
        }
        OrderType type = order.getOrderType();
        if (type == null || type.hasPrice())
            order.setLimitPrice(parsePrice(limitField.getText(), order.getLimitPrice()));
        else
            order.setLimitPrice(OrderEntryPanel.NO_PRICE);
        if (type == null || !type.clearsSecondaryPrice())
            order.setStopPrice(parsePrice(stopField.getText(), order.getStopPrice()));
    }

    /** Shows the price fields the type uses. */
    void layoutFor(OrderType type) {
        boolean limit = type == null || type.hasPrice();
        boolean stop = type == null || !type.clearsSecondaryPrice();
        limitLabel.setVisible(limit);
        limitField.setVisible(limit);
        stopLabel.setVisible(stop);
        stopField.setVisible(stop);
    }

    JTextField getQuantityField() {
        return quantityField;
    }

    private static String priceText(double price) {
        return price == OrderEntryPanel.NO_PRICE || price == 0 || Double.isNaN(price) ? "" : String.valueOf(price);
    }

    private static double parsePrice(String text, double previous) {
        String t = text.trim();
        if (t.length() == 0)
            return OrderEntryPanel.NO_PRICE;
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return previous;
        }
    }

    /** Enter in a field applies the typed values to the panel's order. */
    static void onAction(OrderFieldsPanel panel) {
        panel.owner.applyEdits();
    }
}
