package norrivio.components;

import javax.swing.JComboBox;

import jclient.Order;

import norrivio.EnumAttribute;

/**
 * A combo box that edits one order attribute whose value is one of a set of choices.
 */
public class AttributeComboBox extends JComboBox {
    private final EnumAttribute m_attribute;

    public AttributeComboBox(EnumAttribute attribute, boolean editable) {
        m_attribute = attribute;
        setEditable(editable);
        fillItems();
    }

    public EnumAttribute getAttribute() {
        return m_attribute;
    }

    /** Adds the attribute's choices to the items. */
    public void fillItems() {
        Object[] choices = m_attribute.getChoices();
        for (int i = 0; i < choices.length; i++) {
            addItem(choices[i]);
        }
    }

    /**
     * Selects the order's value of the attribute; a value that is none of the items is added
     * first, so the box shows what the order holds. No value selects nothing.
     */
    public void loadFrom(Order order) {
        Object value = m_attribute.evaluate(order.getKey(), order);
        if (value == null) {
            setSelectedIndex(-1);
            return;
        }
        String text = value.toString();
        for (int i = 0; i < getItemCount(); i++) {
            Object item = getItemAt(i);
            if (item != null && text.equals(item.toString())) {
                setSelectedIndex(i);
                return;
            }
        }
        addItem(value);
        setSelectedItem(value);
    }

    /** Writes the selected choice onto the order as the attribute's value. */
    public void saveTo(Order order) {
        Object selected = getSelectedItem();
        m_attribute.write(selected == null ? null : selected.toString(), order, order.getCurrencyCode());
    }
}
