package jcolumn;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * The list of a reorder panel: one item is selected at a time and moved up or down.
 */
public class ReorderList extends JList {
    public ReorderList(ListModel model) {
        super(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
}
