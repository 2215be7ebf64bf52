/*
 * Swing action behind the order link. It asks the controller to move the order column in the table
 * page's layouts, then closes the dialog; the event argument is not read.
 */
package jtable.layout;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OrderAction extends AbstractAction {
    final ColumnSelectionDialog dialog;

    OrderAction(ColumnSelectionDialog dialog, String name) {
        super(name);
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        ColumnSelectionDialog.configOf(this.dialog).updateLayouts(LayoutScope.TABLE, ColumnSelectionDialog.tableOf(this.dialog).page(), new OrderLayoutAction(this));
        this.dialog.dispose();
    }
}
