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

    /** The combo is editable, so any entry its document lets through is valid: a listed one or a typed one. */
    public boolean isValidSelection() {
        return true;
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
