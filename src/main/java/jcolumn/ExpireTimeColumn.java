package jcolumn;

import veldaren.JTSDateCellEditor;

public class ExpireTimeColumn {
    /** The time editors, with and without seconds; ExpireTimeEditorInitializer puts new ones in. */
    JTSDateCellEditor timeEditor;
    private JTSDateCellEditor timeNoSecEditor;

    static void setTimeNoSecEditor(ExpireTimeColumn column, JTSDateCellEditor editor) {
        column.timeNoSecEditor = editor;
    }
}
