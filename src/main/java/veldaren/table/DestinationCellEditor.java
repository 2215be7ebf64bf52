package veldaren.table;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;

import feature.destination.Destination;

/**
 * The combo a destination cell is edited with: it lists the choices of the destination it edits,
 * and tells that destination the one the user picks.
 */
public class DestinationCellEditor extends JComboBox {
    /** The destination the editor edits. */
    private Destination destination;
    /** Set while the editor fills or selects by itself, so that only the user's picks are told. */
    protected boolean adjusting;

    public DestinationCellEditor() {
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (!adjusting && e.getStateChange() == ItemEvent.SELECTED && destination != null)
                    destination.select((Destination) e.getItem());
            }
        });
    }

    /** Puts the destination in the editor, which shows its choices from then on, the selected one kept. */
    public void setDestination(Destination destination) {
        this.destination = destination;
        Object selected = getSelectedItem();
        adjusting = true;
        try {
            removeAllItems();
            List choices = destination == null ? null : destination.getChildren();
            for (int i = 0; choices != null && i < choices.size(); i++)
                addItem(choices.get(i));
            setSelectedItem(selected != null && choices != null && choices.contains(selected) ? selected : null);
        } finally {
            adjusting = false;
        }
        repaint();
    }
}
