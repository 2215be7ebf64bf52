/*
 * List renderer that shows each entry's display value rather than its toString(); every value must
 * be a ListEntry or the cast fails.
 */
package jalrotor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class ItemListCellRenderer extends DefaultListCellRenderer {
    private ItemListCellRenderer() {}

    public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        return super.getListCellRendererComponent(
            list, ((ListEntry)value).getDisplayValue(), index, isSelected, cellHasFocus);
    }

    /**
     * The marker only selects this constructor.
     */
    ItemListCellRenderer( RendererMarker marker) {
        this();
    }
}
