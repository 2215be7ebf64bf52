package norrivio;

import jclient.Order;

import jibtypes.OrderKey;

import trader.common.TraderException;

/**
 * An attribute with a number value; Double.MAX_VALUE stands for no value.
 */
public class DoubleAttribute extends Attribute {

    private double m_value = Double.MAX_VALUE;

    public DoubleAttribute() {
    }

    protected DoubleAttribute(int columnId, String titleKey) {
        super(columnId, titleKey);
    }

    public double getValue() {
        return m_value;
    }

    /** The number held, else the one written onto the order; null when none is set. */
    public Object evaluate(OrderKey key, Order order) {
        Object value = m_value == Double.MAX_VALUE ? super.evaluate(key, order) : Double.valueOf(m_value);
        return value instanceof Double && ((Double) value).doubleValue() == Double.MAX_VALUE ? null : value;
    }

    /** Writes the number onto the order; a blank text clears it, any other text must be a number. */
    public void write(String text, Order order, String currency) throws TraderException {
        double value = Double.MAX_VALUE;
        if (text != null && text.trim().length() > 0) {
            try {
                value = Double.parseDouble(text.trim());
            } catch (NumberFormatException e) {
                throw new TraderException("Invalid number: " + text);
            }
        }
        order.setAttribute(getClass(), value);
    }
}
