package norrivio.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jclient.Order;

import norrivio.attribs.CommissionPolicy;
import norrivio.attribs.holder.EstimatedSizeHolder;
import norrivio.attribs.holder.SizeHolder;

/**
 * Editing an order's attributes in the order columns: a choice in the enum column's combo box,
 * and the size in the quantity column.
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

    @Test
    void sizeIsShownUnlessEstimatedAndEditsReachTheOrder() throws Exception {
        Order order = new Order();
        assertTrue(SizeHolder.INSTANCE.isActive(order));
        SizeHolder.setSize(order, 300, "direct");
        assertEquals(300, order.getQuantity());

        order.setAttribute(EstimatedSizeHolder.class, true);
        assertFalse(SizeHolder.INSTANCE.isActive(order), "an estimated size is not shown");
    }
}
