package jcolumn;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import trader.common.document.TextInput;

/**
 * Focus listener for the underlying-symbol editor: when the editor loses the focus for good, the
 * edit ends and the typed underlying is applied.
 */
class UnderlyingFocusHandler extends FocusAdapter {

    final EditableUnderlyingColumn underlyingColumn;

    /** The editor is the one the column listens to; only the column is needed to end the edit. */
    UnderlyingFocusHandler(EditableUnderlyingColumn column, TextInput editor) {
        super();
        this.underlyingColumn = column;
    }

    @Override
    public void focusLost(FocusEvent event) {
        // A temporary loss (a popup, another window) keeps the edit open.
        if (event.isTemporary() || underlyingColumn.m_cellEditor == null) {
            return;
        }
        underlyingColumn.m_cellEditor.stopCellEditing();
    }
}
