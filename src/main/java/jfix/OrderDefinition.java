package jfix;

import java.util.HashMap;
import java.util.Map;

/** The definition of an order type as the order menus offer it: its label and what it supports. */
public class OrderDefinition {
    private static final Map BY_TYPE = new HashMap();

    private OrderType type;

    protected OrderDefinition() {
    }

    private OrderDefinition(OrderType type) {
        this.type = type;
    }

    /** The one definition of the type. */
    public static synchronized OrderDefinition forType(OrderType type) {
        OrderDefinition d = (OrderDefinition) BY_TYPE.get(type);
        if (d == null) {
            d = new OrderDefinition(type);
            BY_TYPE.put(type, d);
        }
        return d;
    }

    /** The menu label: the type's label. */
    public String getLabel() {
        return type.getLabel();
    }

    /** The settings that decide whether the type is offered: those of the type. */
    public OrderType getSettings() {
        return type;
    }
}
