/*
 * Checks that an AllOrNoneColumn cell over one OrderRow stays editable and that writing TRUE and
 * then FALSE through the table model adds the AllOrNone attribute to the order and then takes it
 * away.
 */
package jcolumn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import jclient.Order;
import jclient.OrderRow;

import jtable.basic.ColumnTableModel;

import norrivio.attribs.AllOrNone;

import org.junit.jupiter.api.Test;

/**
 * An order row's attribute check box: ticked on an order that lacks the attribute, then unticked.
 */
class BooleanAttributeColumnTest {
    @Test
    void anOrderRowsAttributeBoxCanBeTickedAndUnticked() {
        Order order = new Order();
        // One column and one row make cell (0, 0) this order's attribute cell; the OrderRow's
        // other two arguments are null here.
        ColumnTableModel model = new ColumnTableModel(Collections.singletonList(new AllOrNoneColumn()),
                Arrays.asList(new OrderRow(null, order, null)));

        assertTrue(model.isCellEditable(0, 0));
        model.setValueAt(Boolean.TRUE, 0, 0);
        assertTrue(AllOrNone.INSTANCE.isSet(order));

        // Editability is checked again after the tick, and the attribute list is checked at the
        // end, so unticking must leave no entry behind, not only an unset flag.
        assertTrue(model.isCellEditable(0, 0));
        model.setValueAt(Boolean.FALSE, 0, 0);
        assertFalse(AllOrNone.INSTANCE.isSet(order));
        assertFalse(order.getAttributes().contains(AllOrNone.class));
    }
}
