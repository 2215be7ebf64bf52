/*
 * Runnable that registers the TIF column's cell editors in a fixed order: combo, choice list,
 * text, spinner, outside-RTH feature and time, and then sets a VWAP time date editor.
 */
package jcolumn;

import jtable.basic.MiscCellEditor;

import veldaren.ComboCellEditor;
import veldaren.JTSDateCellEditor;
import veldaren.OutsideRthFeature;
import veldaren.SpinnerCellEditor;
import veldaren.TextCellEditor;
import veldaren.TimeCellEditor;

class EditorInstaller implements Runnable {
    final TIFColumn column;

    EditorInstaller(TIFColumn column) {
        this.column = column;
    }

    public void run() {
        TIFColumn.addEditor(this.column, new ComboCellEditor(true));
        // The choices for this editor come from the column itself.
        TIFColumn.addEditor(this.column, new MiscCellEditor(TIFColumn.choices(this.column), false));
        TIFColumn.addEditor(this.column, new TextCellEditor());
        TIFColumn.addEditor(this.column, new SpinnerCellEditor());
        TIFColumn.addEditor(this.column, new OutsideRthFeature());
        TIFColumn.addEditor(this.column, new TimeCellEditor());
        TIFColumn.setDateEditor(this.column, JTSDateCellEditor.newVWAPTimeEditor());
    }
}
