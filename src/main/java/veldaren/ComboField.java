package veldaren;

import java.util.Collection;
import java.util.Iterator;

/**
 * A combo box of values; the selected item is the selected value.
 */
public class ComboField extends ComboBox {
    public ComboField() {
    }

    public ComboField(Object[] items) {
        super(items);
    }

    public ComboField(Collection items) {
        setItems(items);
    }

    public Object getSelectedValue() {
        return getSelectedItem();
    }

    public void setSelectedValue(Object value) {
        setSelectedItem(value);
    }

    /**
     * Replaces the items.
     */
    public void setItems(Collection items) {
        removeAllItems();
        if (items != null) {
            for (Iterator it = items.iterator(); it.hasNext();)
                addItem(it.next());
        }
    }

    /** Selects the entry of the order type. */
    public void setSelectedType(jibtypes.OrderType type) {
        setSelectedItem(type);
    }
}
