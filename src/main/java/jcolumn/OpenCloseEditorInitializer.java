/*
 * Runnable that creates the OpenCloseColumn's dialog and stores it on the column. It then wraps
 * the stored dialog in a MiscCellEditor, passing false, to serve as the column's cell editor.
 */
package jcolumn;

import jtable.basic.MiscCellEditor;

class OpenCloseEditorInitializer implements Runnable {

    final OpenCloseColumn column;
    OpenCloseEditorInitializer(OpenCloseColumn column) {
        this.column = column;
    }

    public void run() {
        OpenCloseColumn.setDialog(column, OpenCloseColumn.createDialog());
        column.cellEditor = new MiscCellEditor(OpenCloseColumn.getDialog(column), false);
    }
}
