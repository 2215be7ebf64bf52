package jtable.basic;

import javax.swing.JComponent;

/**
 * Supplies the editor of a cell whose editing needs more than a plain field, such as a selection
 * dialog.
 */
public interface CellUpdater {
    /** The editor component for the row, set up with the row's current value. */
    JComponent createEditor(Object row);

    /** True when the updater took over the end of the edit, so the table is not told of it. */
    boolean handleEditingStopped();

    /** Points the updater at the row about to be edited. */
    void update(Object row);
}
