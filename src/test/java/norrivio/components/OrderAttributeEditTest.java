package norrivio.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import jclient.Order;

import norrivio.attribs.CommissionPolicy;

/**
 * Editing an order's attributes in the order columns: a choice in the enum column's combo box.
 */
class OrderAttributeEditTest {

    @Test
    void enumChoiceIsSavedToTheOrderAndLoadedBack() {
        Order order = new Order();
        AttributeComboBox combo = new AttributeComboBox(CommissionPolicy.INSTANCE, false);
        combo.loadFrom(order);
        assertEquals(-1, combo.getSelectedIndex(), "an order without the value selects nothing");

        combo.addItem("FIXED");
        combo.addItem("TIERED");
        combo.setSelectedItem("TIERED");
        combo.saveTo(order);
        assertEquals("TIERED", CommissionPolicy.INSTANCE.evaluate(order.getKey(), order));

        // the column empties and refills the box on each edit, then loads the order's value
        combo.removeAllItems();
        combo.fillItems();
        combo.loadFrom(order);
        assertEquals("TIERED", combo.getSelectedItem(), "a value that is none of the items is added and shown");
        combo.insertItemAt("FIXED", 0);
        combo.loadFrom(order);
        assertEquals(1, combo.getSelectedIndex());
        assertEquals(2, combo.getItemCount(), "a value among the items is not added again");

        combo.setSelectedIndex(-1);
        combo.saveTo(order);
        assertNull(CommissionPolicy.INSTANCE.evaluate(order.getKey(), order), "no choice clears the value");
    }
}
