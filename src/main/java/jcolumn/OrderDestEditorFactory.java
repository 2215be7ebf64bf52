package jcolumn;

import javax.swing.table.TableCellEditor;

import jtable.basic.MiscCellEditor;

import veldaren.table.AltDestinationEditor;
import veldaren.table.BaseDestinationEditor;
import veldaren.table.DestinationEditor;

/**
 * Makes the destination column's editors: the base and the alternate destination combos, each
 * in a cell editor of the table.
 */
public class OrderDestEditorFactory {
    final OrderDestColumn column;

    OrderDestEditorFactory(OrderDestColumn column) {
        this.column = column;
    }

    BaseDestinationEditor createBaseEditor() {
        return new BaseDestinationEditor();
    }

    AltDestinationEditor createAltEditor() {
        return new AltDestinationEditor();
    }

    TableCellEditor createCellEditor(DestinationEditor editor) {
        return new MiscCellEditor(editor, false);
    }
}
