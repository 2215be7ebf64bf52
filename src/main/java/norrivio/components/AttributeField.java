package norrivio.components;

import javax.swing.JTextField;

import jclient.Order;

import jmarketrules.MarketRule;

import norrivio.Attribute;

import trader.common.TraderException;

/**
 * A text field that edits one order attribute.
 */
public class AttributeField extends JTextField {
    public static boolean alternateFlow;

    private final Attribute m_attribute;

    public AttributeField(Attribute attribute) {
        this(attribute, 0);
    }

    public AttributeField(Attribute attribute, int columns) {
        super(columns);
        m_attribute = attribute;
    }

    public Attribute getAttribute() {
        return m_attribute;
    }

    /** The field's text as the value to write. */
    public String getValueAsString(MarketRule marketRule, Order order) {
        return getText();
    }

    /**
     * Shows the order's value of the attribute: a number in the rule's format, no value as an empty field.
     */
    public void applyValue(MarketRule marketRule, Order order) {
        setText(m_attribute.formatValue(marketRule, order));
    }

    public void setValue(MarketRule marketRule, Order order) {
        applyValue(marketRule, order);
    }

    /** Writes the field's value onto the order; a value the attribute does not take throws. */
    public void setValueWithRule(Order order, MarketRule marketRule) throws TraderException {
        m_attribute.write(getValueAsString(marketRule, order), order, order.getCurrencyCode());
    }
}
