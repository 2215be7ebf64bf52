package jcolumn;

import java.util.Vector;

import javax.swing.JComboBox;

import veldaren.JTSDateCellEditor;

public class TIFColumn {
    /** The editors of the time-in-force cell, in the order they were added. */
    private final Vector editors = new Vector();
    /** The time-in-force choices that the combo editor lists. */
    private final JComboBox choices = new JComboBox();
    private JTSDateCellEditor dateEditor;

    static void addEditor(TIFColumn column, Object editor) {
        column.editors.add(editor);
    }

    static JComboBox choices(TIFColumn column) {
        return column.choices;
    }

    static void setDateEditor(TIFColumn column, JTSDateCellEditor editor) {
        column.dateEditor = editor;
    }
}
