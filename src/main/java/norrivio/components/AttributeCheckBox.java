package norrivio.components;

import javax.swing.JCheckBox;

import jclient.Order;

import norrivio.BooleanAttribute;

/**
 * A check box for one on/off attribute of an order, titled with the attribute's title.
 */
public class AttributeCheckBox extends JCheckBox {
    private final BooleanAttribute m_attribute;

    public AttributeCheckBox(BooleanAttribute b) {
        super(b.getTitle().getText());
        m_attribute = b;
    }

    public BooleanAttribute getAttribute() {
        return m_attribute;
    }

    /** Gives the order the attribute as the box is checked. */
    public void apply(Order order) {
        order.setAttribute(m_attribute.getClass(), isSelected());
    }
}
