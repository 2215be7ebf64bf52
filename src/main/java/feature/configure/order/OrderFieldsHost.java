package feature.configure.order;

import java.awt.event.ActionListener;

import jibtypes.OrderTypeValue;

/**
 * A panel of order default fields. Only a host with an order type choice takes listeners on it
 * and a type to select; the others have nothing to select.
 */
public interface OrderFieldsHost {
    int getVisibleCount();

    default void addActionListener(ActionListener listener) {
    }

    default void setSelectedType(OrderTypeValue type) {
    }
}
