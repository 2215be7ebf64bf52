package feature.oats.dialog;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;

/**
 * The editable combo box of a table cell that picks an account (or an order reference) from the
 * list it is given; the user may also type the entry. refresh reads the list again.
 */
public class AccountDialog extends JComboBox {
    private final Collection items;

    public AccountDialog(DialogHost dialog) {
        this((Collection) null);
    }

    public AccountDialog(Collection items) {
        this.items = items;
        setEditable(true);
        refresh();
    }

    /** Fills the combo again from the list, keeping the current entry. */
    public void refresh() {
        Object current = getSelectedItem();
        removeAllItems();
        if (items != null) {
            for (Iterator i = items.iterator(); i.hasNext();) {
                addItem(i.next());
            }
        }
        setSelectedItem(current);
    }

    public void refreshItems() {
        refresh();
    }

    /** An entry can be picked only when the list holds some. */
    public boolean isSelectable() {
        return getItemCount() > 0;
    }

    /** The entry is valid when it is empty (no entry), one of the list's items, or typed into the editable combo. */
    public boolean isValidSelection() {
        if (isEditable()) {
            return true;
        }
        Object entry = getEditor().getItem();
        String text = entry == null ? "" : entry.toString().trim();
        if (text.length() == 0) {
            return true;
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (text.equals(String.valueOf(getItemAt(i)))) {
                return true;
            }
        }
        return false;
    }

    /** The cell took the entry: a typed text the list does not hold yet is remembered, and offered from then on. */
    @Override
    public void show() {
        Object entry = getEditor().getItem();
        String text = entry == null ? "" : entry.toString().trim();
        if (items != null && text.length() > 0 && !items.contains(text)) {
            items.add(text);
        }
        super.show();
    }
}
