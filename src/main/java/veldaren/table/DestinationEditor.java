package veldaren.table;

import feature.destination.Destination;

/** The editor of a destination cell: the base (plain) and the alternate routing editors. */
public class DestinationEditor extends TableModelAdapter {

    /** Shows the destination the cell is edited with. */
    public void showDestination(Destination destination) {
        setDestination(destination);
    }

    /** Selects the entry of the shown destination, as the column preselects the order's own. */
    public void setSelection(Object selection) {
        adjusting = true;
        try {
            setSelectedItem(selection);
        } finally {
            adjusting = false;
        }
    }

    /** The selected entry; null while none is selected. */
    public Object getSelectedValue() {
        return getSelectedItem();
    }
}
