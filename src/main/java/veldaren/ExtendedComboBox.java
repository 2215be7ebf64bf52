package veldaren;

import java.awt.event.ItemEvent;

/**
 * A combo box whose selection can also be set without telling its listeners.
 */
public class ExtendedComboBox extends ComboBox {
    private boolean silent;

    public ExtendedComboBox() {
    }

    public ExtendedComboBox(Object[] items) {
        super(items);
    }

    /**
     * Selects the item; action and item listeners are not told.
     */
    public void setSelectedSilently(Object item) {
        silent = true;
        try {
            setSelectedItem(item);
        } finally {
            silent = false;
        }
    }

    protected void fireActionEvent() {
        if (!silent)
            super.fireActionEvent();
    }

    protected void fireItemStateChanged(ItemEvent e) {
        if (!silent)
            super.fireItemStateChanged(e);
    }
}
