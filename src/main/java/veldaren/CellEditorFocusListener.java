/*
 * Focus listener that ends the date cell edit when focus is gained while the date picker is active
 * and more than 500 ms have passed since editing started.
 */
package veldaren;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CellEditorFocusListener extends FocusAdapter {
    final JTSDateCellEditor editor;

    CellEditorFocusListener(JTSDateCellEditor editor) {
        this.editor = editor;
    }


    @Override
    public void focusGained(FocusEvent e) {
        if (!editor.getDatePicker().isActive()) return;
        long diff = System.currentTimeMillis() - editor.getEditStartTime();
        if (diff > 500) {
            editor.stopCellEditing();
        }
    }
}
