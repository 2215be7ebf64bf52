package feature.configure.order;

import javax.swing.JComboBox;

import pelbetec.order.OrderCondition;

/** The choice of an attached order's condition. */
public class ConditionComboBox extends JComboBox {
    public ConditionComboBox(OrderCondition[] conditions) {
        super(conditions);
    }
}
